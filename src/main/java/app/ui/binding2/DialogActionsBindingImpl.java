/*
 * Copies the text of a ConfirmationDialogState into a dialog layout: the title, the message and
 * the labels of its positive and negative buttons. setDialogState stores the state, sets dirty bit
 * 0x2 and requests a rebind. invalidateAll sets 0x4, and executeBindings rebinds when either bit
 * is set and then clears them. The lifecycle owner is kept only as a field: its setter marks
 * nothing, and no binding here reads it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import ui.contextmenu.ConfirmationDialogState;
import ui.contextmenu.DialogButton;

public class DialogActionsBindingImpl extends DialogActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogActionsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 views: the root layout at 0, the title at 1, the message at 2, the
        // secondary button at 3 and the primary button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button order in the array differs from the parameter order: index 4 goes to
        // primaryButton and index 3 to secondaryButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.message.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 17 select the owner and the dialog state; any other id returns false.
        if (11 == variableId) {
            setLifecycleOwner((LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setDialogState((ConfirmationDialogState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        // Setting the owner neither marks a dirty bit nor requests a rebind, so on its own it
        // never changes what the views show.
        this.mLifecycleOwner = LifecycleOwner;
    }
    @Override
    public void setDialogState(@Nullable ConfirmationDialogState DialogState) {
        this.mDialogState = DialogState;
        synchronized(this) {
            // Bit 0x2 is one of the two bits that executeBindings tests with the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals share names with the button view fields, so the view writes below must use
        // this. to reach the views.
        DialogButton secondaryButton = null;
        java.lang.String dialogStatePrimaryButtonText = null;
        java.lang.String dialogStateTitle = null;
        java.lang.String dialogStateMessage = null;
        DialogButton primaryButton = null;
        java.lang.String dialogStateSecondaryButtonText = null;
        ConfirmationDialogState dialogState = mDialogState;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves all four strings null, and each view is then given null
                // text.
                if (dialogState != null) {
                    // read dialogState.message
                    dialogStateMessage = dialogState.getMessage();
                    // read dialogState.title
                    dialogStateTitle = dialogState.getTitle();
                    // read dialogState.primaryButton
                    primaryButton = dialogState.getPositiveButton();
                    // read dialogState.secondaryButton
                    secondaryButton = dialogState.getNegativeButton();
                }


                // A state without a positive button still gives that button a null label; the
                // negative button below works the same way.
                if (primaryButton != null) {
                    // read dialogState.primaryButton.text
                    dialogStatePrimaryButtonText = primaryButton.getText();
                }

                if (secondaryButton != null) {
                    // read dialogState.secondaryButton.text
                    dialogStateSecondaryButtonText = secondaryButton.getText();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // The positive button's label goes to primaryButton and the negative button's
                // label to secondaryButton.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dialogStateMessage);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, dialogStatePrimaryButtonText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, dialogStateSecondaryButtonText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dialogStateTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
