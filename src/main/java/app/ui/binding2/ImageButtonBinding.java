/*
 * Binds a single image button, which is also the root view, to a button action model and a
 * handler. Each setter stores its value, sets a dirty bit and requests a rebind. `executeBindings`
 * takes the `ActionModel` nested in the model and passes it, with the handler, to `closeClick`.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.navigation4.ButtonViewModelAction;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.LifecycleOwnerWrapper;

public class ImageButtonBinding extends CloseButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id alone; the only slot is the root button itself.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private long dirtyFlags = -1;
    public ImageButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the button sits at index 0 and is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    private ImageButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[0]
            );
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x7 mask below always covers.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 must carry a `ButtonViewModelAction`. A value of another type fails with
            // `ClassCastException` at the cast.
            if (10 == variableId) {
                setFavoriteModel((ButtonViewModelAction) variable);
            }
            else if (11 == variableId) {
                setCallback((LifecycleOwnerWrapper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setFavoriteModel(@Nullable ButtonViewModelAction FavoriteModel) {
        // The model is stored in the superclass field `mViewModel`; it is read back only when the
        // next pass runs.
        this.mViewModel = FavoriteModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable LifecycleOwnerWrapper Callback) {
        this.mPresenter = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is taken and reset under the lock, so a setter call made during the pass is
            // kept for a later pass.
            this.dirtyFlags = 0;
        }
        ButtonViewModelAction viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        // The nested model is read only when a bit is pending and the outer model is non-null.
        // Otherwise `closeClick` receives null.
        ActionModel viewModelCopy = (dirtyFlags & 0x7L) != 0 && viewModel != null ? viewModel.getButtonViewModel() : null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Any of the three bits (0x1 model, 0x2 handler, 0x4 full) leads to this call.
            ActionBindingAdapters.closeClick(this.closeButton, viewModelCopy, presenter);
        }
    }
}
