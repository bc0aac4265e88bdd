package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.model.DialogViewModel;
import binding.LifecycleOwnerWrapper;

/**
 * Holds the container and the fab along with the presenter and dialog view model. Subclasses
 * implement both setters.
 */
public abstract class FabBarBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected DialogViewModel mViewModel;
    public final android.widget.LinearLayout container;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    /**
     * container comes before fab, matching the field order.
     */
    protected FabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fab = fab;
    }
    public abstract void setPresenter(LifecycleOwnerWrapper Presenter);

    public abstract void setCardModel(DialogViewModel ViewModel);
}
