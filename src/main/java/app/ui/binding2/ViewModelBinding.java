/*
 * Declares a view-less base binding that only holds a presenter and a detail model; a subclass
 * supplies the views and binding logic.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {
    // variables
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;
    // viewModel
    protected app.content.model.DetailModel mViewModel;

    protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
