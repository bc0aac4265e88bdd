/*
 * Declares the base binding for a LinearLayout holding one label, with presenter and item-data
 * variables that a subclass fills and binds.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView label;
    // variables
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;
    // viewModel
    protected searchcontract.ItemData mViewModel;

    /**
     * container and label are stored once and never change.
     */
    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
