/*
 * Binds a detail model and a UI-state wrapper to a grid inside a linear layout by handing both to
 * ProductInfoBinder.bindAdditionalInfo. Each setter stores its value in an inherited field, sets a
 * dirty bit under the instance lock and requests a rebind. executeBindings later swaps the bits
 * out and, if any bit is set, calls the binder once with the current pair. The constructor maps
 * the two views, clears their tags and invalidates everything, so the first pass always runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.model.DetailModel;
import app.productpage.ProductInfoBinder;
import binding.LifecycleOwnerWrapper;

public class GridContainerBinding extends ViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
            private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final GridLayout gridLayout;

    /**
     * Bits are 0x1 for the view model, 0x2 for the UI state and 0x4 for a full rebind. The
     * starting value -1L keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public GridContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns two slots: 0 is the LinearLayout and 1 is the GridLayout. There are
        // no included layouts or id-only views, because both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private GridContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.gridLayout = (GridLayout) bindings[1];
        this.gridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed, and 0x4 alone still passes the 0x7 test in
            // executeBindings, so every binding reruns.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout.
        if (11 == variableId) {
            setUiState((LifecycleOwnerWrapper) variable);
        } else if (10 == variableId) {
            setViewModel((DetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable LifecycleOwnerWrapper UiState) {
        this.mPresenter = UiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DetailModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper presenter = this.mPresenter;

        // The 0x7 mask covers the model, the UI state and a full rebind, so any setter call reruns
        // the grid binder with both current values, either of which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            ProductInfoBinder.bindAdditionalInfo(this.gridLayout, viewModel, presenter);
        }
    }
}
