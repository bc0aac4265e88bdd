/*
 * Keeps a row of two action buttons and a message text in step with a header model and a lifecycle
 * wrapper. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes the bits and clears them under the same lock, then pushes the
 * header's message, right action and left action into the views through the binding helpers. Bit 1
 * marks the header, bit 2 the wrapper and bit 4 a full invalidation. All three share the 0x7 mask,
 * so any change rebinds all three views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ButtonBindings;
import app.ui.model.ConfirmationDialogViewModel;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;

import com.google.android.material.button.MaterialButton;

public class ActionButtonsBinding2 extends ActionButtonsBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null, like includes, so mapBindings finds every child view by its binding tag and not by an
     * id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, so the
     * first pass binds everything.
     */
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated tree into four slots, the root at 0 and three children at 1 to 3, and
     * hands them to the private constructor.
     */
    public ActionButtonsBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds)
        );
    }

    @Override
    public void setViewModel(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mViewModel = lifecycleOwnerWrapper;
        // executeBindings copies and zeroes the flags under this same lock. A bit set during a
        // pass therefore lands either in that pass's copy or in the field for the next pass, and
        // is never lost.
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 11 is the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setHeader(ConfirmationDialogViewModel confirmationDialogViewModel) {
        this.mHeader = confirmationDialogViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0;
        synchronized (this) {
            dirtyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ConfirmationDialogViewModel header = this.mHeader;
        LifecycleOwnerWrapper viewModel = this.mViewModel;
        BindingText messageBinding = null;
        ActionModel rightBinding = null;
        ActionModel leftBinding = null;

        // With a null header all three values stay null, and the views are still bound, so the
        // helpers receive null models.
        if ((dirtyflags & 0x7L) != 0) {
            if (header != null) {
                messageBinding = header.getMessageText();
                rightBinding = header.getRightAction();
                leftBinding = header.getLeftAction();
            }
        }
        // Runs whenever any bit is set. For example, setViewModel alone gives flags 2, and 2 & 0x7
        // = 2, so all three views are rebound with the new wrapper and the current header values.
        if ((dirtyflags & 0x7L) != 0) {
            // bind leftButton
            ButtonBindings.bindMaterialButton(leftButton, leftBinding, viewModel);
            // bind messageText
            BindingAdapters.bindText(messageText, messageBinding, viewModel);
            // bind rightButton
            ButtonBindings.bindMaterialButton(rightButton, rightBinding, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1 and 2 are dropped; bit 4 alone still
            // passes the 0x7 mask, so no view is skipped.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observed field can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 13 or 11 returns false, telling the caller this layout has no such
        // variable.
        if (13 == variableId) {
            setHeader((ConfirmationDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActionButtonsBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (MaterialButton) bindings[3],
                (TextView) bindings[1],
                (MaterialButton) bindings[2]
        );

        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Clears the tags mapBindings used to find each view. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full bind.
        this.rootLayout.setTag(null);
        leftButton.setTag(null);
        messageText.setTag(null);
        rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
