/*
 * Binds a poster row of seven text and image views, plus an included layout_landscape_poster
 * binding (progressItem), from an ArtworkModel and a LifecycleOwnerWrapper. setPosterViewModel and
 * setUiState record their value, set a dirty bit and schedule a rebind. executeBindings takes and
 * clears the bits under the lock, reads the model's styles, status icon and action, and hands each
 * to a binding adapter. It then passes the model and state to the included binding and runs it;
 * that child is also invalidated, polled and given the lifecycle owner together with this binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

public class LandscapePosterListBinding extends BaseDetailBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for the poster child, 0x2 for the model, 0x4 for uiState and 0x8 for
     * invalidateAll. The all-ones start lasts only until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are ten slots: the root at 0, expression views at 1 to 7, the include at slot 8,
        // and the barrier mapped by id to slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_landscape_poster"}, 
            new int[] {8}, 
            new int[] {R.layout.layout_landscape_poster});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 9);
    }

    public LandscapePosterListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LandscapePosterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers don't follow parameter order: slot 7 feeds the parent's fifth view
        // parameter and slot 8 the included binding. A local field count of 1 reserves observation
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (app.ui.binding2.ProgressItemBinding3) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        this.posterView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);
        // Makes progressItem a child binding so executeBindingsOn can run it from this binding's
        // pass.
        setContainedBinding(this.progressItem);
        this.detailView.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The cascade keeps the child from being left on stale values after a full refresh.
        progressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the child's queued work, so waiting on this binding covers both.
        if (progressItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        progressItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoster((app.ui.binding2.ProgressItemBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and requests a rebind; every other id returns false.
     */
    private boolean onChangePoster(app.ui.binding2.ProgressItemBinding3 Poster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 10 goes to the model setter and id 11 to the state setter. An unknown id leaves the
        // binding unchanged and returns false.
        if (10 == variableId) {
            setPosterViewModel((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setUiState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosterViewModel(@Nullable ui.ArtworkModel PosterViewModel) {
        // mModel and mCallbacks are declared in the parent class; these setters write them and
        // then flag which one changed.
        this.mModel = PosterViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setUiState(@Nullable binding.LifecycleOwnerWrapper UiState) {
        this.mCallbacks = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setter that runs while views
            // are updating queues another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        ui.ArtworkModel posterViewModel = this.mModel;
        ui.style.StyleWrapper posterViewModelDescriptionStyle = null;
        ui.style.StyleWrapper posterViewModelTitleStyle = null;
        viewmodel.ActionBlock posterViewModelAction = null;
        ui.style.StyleWrapper posterViewModelSecondaryStyle = null;
        we.ButtonModel posterViewModelButton = null;
        binding.LifecycleOwnerWrapper uiState = this.mCallbacks;
        ui.style.StyleWrapper posterViewModelSummaryStyle = null;
        ui.style.StyleWrapper posterViewModelTimeStyle = null;

        // A null model leaves all seven values null, and they are still passed to the adapters
        // below.
        if ((dirtyFlags & 0xeL) != 0) {



                if (posterViewModel != null) {
                    // read ArtworkModel.getStatusIcon()
                    posterViewModelButton = posterViewModel.getStatusIcon();
                    // read ArtworkModel.getAvailability()
                    posterViewModelTimeStyle = posterViewModel.getAvailability();
                    // read ArtworkModel.getDetail()
                    posterViewModelDescriptionStyle = posterViewModel.getDetail();
                    // read ArtworkModel.getLink()
                    posterViewModelSummaryStyle = posterViewModel.getLink();
                    // read ArtworkModel.getTitle()
                    posterViewModelTitleStyle = posterViewModel.getTitle();
                    // read ArtworkModel.getCaption()
                    posterViewModelSecondaryStyle = posterViewModel.getCaption();
                    // read ArtworkModel.getActionButton()
                    posterViewModelAction = posterViewModel.getActionButton();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            binding.BindingAdapters.bind(this.descriptionView, posterViewModelDescriptionStyle, uiState);
            app.icons.ImageBindings.bindImageView(this.posterView, posterViewModelButton, uiState, null, null);
            binding.BindingAdapters.bind(this.subtitleView, posterViewModelSecondaryStyle, uiState);
            // captionView receives the model's action block through the action adapter rather than
            // a text style. detailView gets the value from getLink.
            binding.ActionBindingAdapters.bind(this.captionView, posterViewModelAction, uiState);
            binding.BindingAdapters.bind(this.detailView, posterViewModelSummaryStyle, uiState);
            binding.BindingAdapters.bind(this.titleView, posterViewModelTitleStyle, uiState);
            binding.BindingAdapters.bind(this.footerView, posterViewModelTimeStyle, uiState);
        }
        // Worked example: setUiState alone gives 0x4. Then 0x4 & 0xa = 0, so the model is not
        // re-sent, while 0x4 & 0xc = 4 forwards the new state.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressItem.setViewModel(posterViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressItem.setUiState(uiState);
        }
        // The child executes in every pass regardless of local bits, so changes made through its
        // own setters are applied as well.
        executeBindingsOn(progressItem);
    }
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): model
        flag 2 (0x4L): uiState
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
