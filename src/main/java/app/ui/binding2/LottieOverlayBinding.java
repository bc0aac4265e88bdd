/*
 * Binds a lifecycle wrapper and a block UI state onto a single animation view inherited from
 * LottieTileBinding. Both setters store their value, set a dirty bit and request a rebind.
 * executeBindings clears the flags under the lock and passes the current UI state and presenter to
 * ButtonBinder.bindUiState whenever any bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LottieOverlayBinding extends LottieTileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 presenter, 0x2 UI state (kept in presenterUi), 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public LottieOverlayBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot, because the root itself is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LottieOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 0 is the root, so the animation view and the layout root are the same view.
        super(bindingComponent, root, 0
              , (com.airbnb.lottie.LottieAnimationView) bindings[0]
            );
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass calls bindUiState even while
                // both variables are still null.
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
        if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else if (12 == variableId) {
            setViewState((binding.BlockUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * The view state is stored in presenterUi, which executeBindings reads back as viewState.
     */
    @Override
    public void setViewState(binding.BlockUiState ViewState) {
        this.presenterUi = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock before reading the variables.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        binding.LifecycleOwnerWrapper presenter = this.presenter;
        // viewState
        binding.BlockUiState viewState = this.presenterUi;

        // 0x7 covers all three bits, so a change to either variable rebinds the view with both
        // current values.
        if ((dirtyFlags & 0x7L) != 0) {
            binding.ButtonBinder.bindUiState(this.animationView, viewState, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): presenterUi
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
