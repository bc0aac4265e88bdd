/*
 * Declares the title, message and two button views of a confirmation dialog's action layout, along
 * with a bindable lifecycle owner and ConfirmationDialogState. The two abstract setters leave it
 * to DialogActionsBindingImpl to decide how a new value reaches the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import com.google.android.material.button.MaterialButton;

import ui.contextmenu.ConfirmationDialogState;

public abstract class DialogActionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView title;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected ConfirmationDialogState mDialogState;

    /**
     * The views arrive already looked up; the constructor only stores them, and the final fields
     * keep the same views for the life of the binding.
     */
    protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView message, MaterialButton primaryButton, MaterialButton secondaryButton,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    public abstract void setLifecycleOwner(@Nullable LifecycleOwnerWrapper lifecycleOwner);

    public abstract void setDialogState(@Nullable ConfirmationDialogState dialogState);

}
