/*
 * Binds a channel header row to a card, filling two text views and an image view from the row's
 * channel banner and passing the view state to each adapter. setCardItem and setViewModel store
 * their value, set a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under lock. It then reads the banner once, checks it for null, and reads its description, banner
 * image and title only when it exists.
 */
package app.ui.binding2;

import ca.tv5.video.R;

import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import app.channel.ChannelBanner;
import app.icons.ImageBindings;
import app.channelpage.rows.ChannelHeaderRow;

public class TitleCardBinding extends CardBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views with ids top_logo and title_container get slots 4 and 5 in the mapped array even
     * though no expression binds them; they are passed to the superclass but keep their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_logo, 4);
        sViewsWithIds.put(R.id.title_container, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bits: 0x1 content, 0x2 view model and 0x4 full invalidation. All three share the 0x7 mask,
     * so any change redraws every bound view.
     */
    private long mDirtyFlags = -1L;

    public TitleCardBinding(@androidx.annotation.Nullable
                            androidx.databinding.DataBindingComponent bindingComponent,
                            @androidx.annotation.NonNull
                            android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public void setCardItem(@androidx.annotation.Nullable
                            ChannelHeaderRow content) {
        this.content = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@androidx.annotation.Nullable
                             LifecycleOwnerWrapper viewModel) {
        this.viewState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelHeaderRow content = this.content;
        LifecycleOwnerWrapper viewState = this.viewState;
        ChannelBanner androidxDatabindingViewDataBindingSafeUnboxContentViewModel = null;
        BindingText channelViewModelTitle = null;
        ImageViewModel channelViewModelBackground = null;
        BindingText channelViewModelDescription = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressTrack = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // read content.getViewModel()
            androidxDatabindingViewDataBindingSafeUnboxContentViewModel = content != null ? content.getViewModel() : null;


            // Caches the null check so the three reads below test one boolean. A null content or a
            // null banner makes all three values null.
            androidxDatabindingViewDataBindingSafeUnboxProgressTrack = (androidxDatabindingViewDataBindingSafeUnboxContentViewModel) != null;
        }
        // Example: content whose getViewModel returns null gives a false flag, so description,
        // image and title stay null and the views are bound to nulls.
        if ((dirtyFlags & 0x7L) != 0) {

                // read content.getViewModel().getDescription()
                channelViewModelDescription = androidxDatabindingViewDataBindingSafeUnboxProgressTrack ? androidxDatabindingViewDataBindingSafeUnboxContentViewModel.getDescription() : null;
                // read content.getViewModel().getImage()
                channelViewModelBackground = androidxDatabindingViewDataBindingSafeUnboxProgressTrack ? androidxDatabindingViewDataBindingSafeUnboxContentViewModel.getBannerImage() : null;
                // read content.getViewModel().getTitle()
                channelViewModelTitle = androidxDatabindingViewDataBindingSafeUnboxProgressTrack ? androidxDatabindingViewDataBindingSafeUnboxContentViewModel.getTitle() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // As wired here, titleView receives the banner's description and durationView receives
            // its title.
            BindingAdapters.bindText(this.titleView, channelViewModelDescription, viewState);
            ImageBindings.bindImageView(this.thumbnailView, channelViewModelBackground, viewState, null, null);
            BindingAdapters.bindText(this.durationView, channelViewModelTitle, viewState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which still matches the 0x7 mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 are the ones setCardItem and setViewModel report through
        // notifyPropertyChanged; any other id returns false.
        if (10 == variableId) {
            setCardItem((ChannelHeaderRow) variable);
        } else if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TitleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Array positions: 0 is the root, 1 to 3 are the bound views, and 4 and 5 are the top_logo
        // and title_container views. Only the root and the bound views have their tags cleared.
        // setRootTag gets the constructor parameter, not the root field.
        super(bindingComponent, root, 0
                , (com.tv5.android.ui.EllipsizingTextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[4]
        );
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
