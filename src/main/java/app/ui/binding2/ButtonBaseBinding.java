/*
 * Abstract base that holds a single action button view and two variables, an action descriptor and
 * a lifecycle wrapper, for a concrete button binding to fill and bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.navigation4.ButtonViewModelAction;
import binding.LifecycleOwnerWrapper;

public abstract class ButtonBaseBinding extends ViewDataBinding {
    //region GENERATED
    public final AppCompatButton actionButton;

    /**
     * Nothing here assigns this field or extraInfo's companion screenState; they stay null until a
     * subclass sets them.
     */
    protected ButtonViewModelAction extraInfo;

    protected LifecycleOwnerWrapper screenState;

    protected ButtonBaseBinding(
            Object bindingComponent, View root, int localFieldCount, AppCompatButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
    //endregion

}
