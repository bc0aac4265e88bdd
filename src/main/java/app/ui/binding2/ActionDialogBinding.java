/*
 * Abstract binding base for a layout with a title, a message and two Material buttons. A subclass
 * receives the already-located views through the constructor and must implement the two setters
 * that store the dialog state and the lifecycle wrapper into the protected fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionDialogBinding extends ViewDataBinding {

    public final TextView titleView;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final TextView messageView;

    /**
     * The three leading arguments go unchanged to ViewDataBinding. The views are kept in final
     * public fields, so they stay fixed for the life of the binding.
     */
    protected ActionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , MaterialButton positiveButton
        , MaterialButton negativeButton
        , TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageView = messageView;
    }

    /**
     * Protected so a subclass setter can store it and its bind step can read it back; nothing in
     * this class reads it.
     */
    protected ui.contextmenu.ConfirmationDialogState dialogData;
    public abstract void setDialogData(ui.contextmenu.ConfirmationDialogState DialogData);

    protected binding.LifecycleOwnerWrapper viewState;
    public abstract void setViewState(binding.LifecycleOwnerWrapper ViewState);
}
