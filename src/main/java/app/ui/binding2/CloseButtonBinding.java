/*
 * Base binding for a layout with a single image close button: it stores that view and declares
 * presenter and view-model variables for a subclass to set and bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.navigation4.ButtonViewModelAction;
import binding.LifecycleOwnerWrapper;

public abstract class CloseButtonBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected ButtonViewModelAction mViewModel;
    public final android.widget.ImageButton closeButton;

    protected CloseButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
