/*
 * Base binding for a button container with a floating close button. It exposes both views and
 * declares abstract setters for the presenter and the dialog view model. Plain getters read the
 * stored values back.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.model.DialogViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class FabBarBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected DialogViewModel mViewModel;
    public final android.widget.LinearLayout buttonContainer;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton closeButton;

    protected FabBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonContainer
        , com.google.android.material.floatingactionbutton.FloatingActionButton closeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.closeButton = closeButton;
    }
    public abstract void setPresenter(LifecycleOwnerWrapper Presenter);

    /**
     * Returns whatever the protected field holds, which is null until a value is stored.
     */
    public LifecycleOwnerWrapper getPresenter() {
        return mPresenter;
    }

    public abstract void setCardModel(DialogViewModel ViewModel);

    /**
     * Returns the dialog view model kept in mViewModel, which is null until a value is stored.
     */
    public DialogViewModel getCardModel() {
        return mViewModel;
    }
}
