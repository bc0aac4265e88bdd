/*
 * Abstract base that holds a leanback RowHeaderView and the Row it shows; RowHeaderBinding sets
 * rowItem and binds it to the header.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.RowHeaderView;

public abstract class RowHeaderBaseBinding extends ViewDataBinding {
    //region GENERATED
    public final RowHeaderView header;

    protected androidx.leanback.widget.Row rowItem;

    protected RowHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, RowHeaderView header) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
    }
    //endregion

}
