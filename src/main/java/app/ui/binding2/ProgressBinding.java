/*
 * Binds the card of a CardViewModel to an icon and two text views, using a presenter held as the
 * UI state. Each setter sets one bit, and every bit falls inside the single mask in
 * executeBindings, so any change rebinds all three views. The code view and the progress bar are
 * located by id and handed to the base class, but this binding never writes to them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class ProgressBinding extends ProgressItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views carry ids rather than binding tags, so they are mapped by id into slots
        // 4 and 5, which the constructor casts to the first view argument and to the ProgressBar.
        sViewsWithIds.put(R.id.code, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the tag-mapped slots 1 to 3 and the root have their tags cleared; slots 4 and 5
        // were found by id.
        this.subtitleText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null bit; it lies inside 0x7, so the first pass binds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItemViewModel((app.cards.CardViewModel) variable);
        }
        else if (11 == variableId) {
            setUiState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for ids 10 and 11.
            return variableSet;
    }

    @Override
    public void setItemViewModel(app.cards.CardViewModel ItemViewModel) {
        this.mViewModel = ItemViewModel;
        synchronized(this) {
            // Example: a call to setUiState alone sets 0x2, which also passes 0x7, so the card is
            // read again and all three views are rebound even though only the presenter changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setUiState(binding.LifecycleOwnerWrapper UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cards.CardViewModel viewModel = mViewModel;
        app.login.CardData viewModelCard = null;
        binding.ImageViewModel viewModelCardImage = null;
        binding.BindingText viewModelCardGetDescription = null;
        binding.BindingText viewModelCardGetTitle = null;
        binding.LifecycleOwnerWrapper presenter = mUiState;
        if ((dirtyFlags & 0x7L) != 0) {

                // The null checks chain: a null model or a null card leaves the image, description
                // and title null, and those nulls are passed on to the adapters.
                if (viewModel != null) {
                    viewModelCard = viewModel.getCard();
                }


                if (viewModelCard != null) {
                    viewModelCardImage = viewModelCard.getHeader();
                    viewModelCardGetDescription = viewModelCard.getDescription();
                    viewModelCardGetTitle = viewModelCard.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The description goes to subtitleText, the card header image to iconView and the
            // title to timeText.
            binding.BindingAdapters.bindText(this.subtitleText, viewModelCardGetDescription, presenter);
            app.icons.ImageBindings.bindImageView(this.iconView, viewModelCardImage, presenter, null, null);
            binding.BindingAdapters.bindText(this.timeText, viewModelCardGetTitle, presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
