/*
 * Abstract binding for a confirmation layout with two MaterialButtons and a message TextView. It
 * also holds the ConfirmationDialogViewModel header and the LifecycleOwnerWrapper that subclasses
 * bind into those views. The setters are abstract, so each subclass decides how a new value marks
 * the layout for rebinding, and the getters return the protected fields as stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.ui.model.ConfirmationDialogViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public final MaterialButton leftButton;
    public final TextView messageText;
    public final MaterialButton rightButton;
    /**
     * Written by subclass setters and read back through getHeader; null until a setter stores a
     * value.
     */
    protected ConfirmationDialogViewModel mHeader;
    protected LifecycleOwnerWrapper mViewModel;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton leftButton,
        TextView messageText, MaterialButton rightButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.messageText = messageText;
        this.rightButton = rightButton;
    }

    /**
     * Subclasses must store the value in mHeader, or getHeader keeps returning the old one.
     */
    public abstract void setHeader(ConfirmationDialogViewModel Header);

    public ConfirmationDialogViewModel getHeader() {
        return mHeader;
    }

    public abstract void setViewModel(LifecycleOwnerWrapper ViewModel);

    public LifecycleOwnerWrapper getViewModel() {
        return mViewModel;
    }
}
