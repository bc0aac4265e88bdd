/*
 * Base binding for a header row that keeps one title text view and two variables, a products
 * description row and an item handler, for a subclass to set and bind; the constructor stores the
 * view once.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.ProductsDescriptionRow;
import binding.LifecycleOwnerWrapper;

public abstract class TitleHeaderBinding extends ViewDataBinding {

    public final TextView titleView;

    protected ProductsDescriptionRow mHeaderModel;

    protected LifecycleOwnerWrapper mItemHandler;

    protected TitleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
