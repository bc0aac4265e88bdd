/*
 * Binds a leanback Row to a header view that is itself the layout root. setRowItem marks bit 1 and
 * invalidateAll sets bit 2. executeBindings swaps the bits out under a lock and, on either bit,
 * passes the row to RowHeaderBinder.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;

import com.tv5.android.tv.home.RowHeaderBinder;

public class RowHeaderBinding extends RowHeaderBaseBinding {
    //region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    private long dirtyFlags = -1L;

    /**
     * There is only one slot, because the RowHeaderView is the root and no child views are mapped.
     */
    public RowHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds)
        );
    }

    public void setRowItem(androidx.leanback.widget.Row row) {
        this.rowItem = row;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to copy and zero the flags, so a
            // bit set during a pass carries over to the next one.
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0;
        synchronized (this) {
            dirtyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        androidx.leanback.widget.Row row = this.rowItem;

        // 0x3 covers both bits. For example, after invalidateAll the flags are 2, and 2 & 0x3 is
        // nonzero, so the row is bound even if setRowItem was never called; in that case the
        // binder receives null.
        if ((dirtyflags & 0x3L) != 0) {
            RowHeaderBinder.bindRowHeader(header, row);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit with 2, which alone passes the 0x3 mask.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        // The constructor passes 0 local fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 10 matches the notifyPropertyChanged call in setRowItem; any other id returns false.
        if (10 == variableId) {
            setRowItem((androidx.leanback.widget.Row) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private RowHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // bindings[0] is both the root and the header, so this class keeps no separate root layout
        // field.
        super(
                bindingComponent,
                root,
                0,
                (RowHeaderView) bindings[0]
        );
        // Clears the tag mapBindings used to find the header before setRootTag attaches this
        // binding and invalidateAll queues the first pass.
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
