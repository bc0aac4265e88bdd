/*
 * Binds a confirmation dialog's state to four views: the title, the message and the labels of the
 * positive and negative buttons. A setter or invalidateAll records what changed as a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the dialog state and pushes its strings into the views. setVariable lets
 * generic code set either variable by its numeric id.
 */
package app.ui.binding2;

import binding.LifecycleOwnerWrapper;
import ui.contextmenu.ConfirmationDialogState;
import ui.contextmenu.DialogButton;

public class DetailInfoBinding extends ActionDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout container;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding runs; bit 0x2 marks new dialogData.
     */
    private long mDirtyFlags = -1L;

    public DetailInfoBinding(@androidx.annotation.Nullable
                             androidx.databinding.DataBindingComponent bindingComponent,
                             @androidx.annotation.NonNull
                             android.view.View root) {
        // mapBindings collects 5 views from the layout tree into the array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewState(@androidx.annotation.Nullable
                             LifecycleOwnerWrapper viewState) {
        // Only stores the value: executeBindings never reads viewState, so no dirty bit or rebind
        // is needed for it.
        this.viewState = viewState;
    }

    @Override
    public void setDialogData(@androidx.annotation.Nullable
                              ConfirmationDialogState dialogData) {
        this.dialogData = dialogData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means any setter call after this sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextDialogButtonA = null;
        java.lang.String stringValueOfDialogData = null;
        DialogButton dialogButtonA = null;
        java.lang.String contentTextDialogButtonB = null;
        DialogButton dialogButtonB = null;
        ConfirmationDialogState dialogData = this.dialogData;
        java.lang.String contentTextDialogButtonA = null;

        // 0x6 covers a new dialogData (0x2) and a full invalidation (0x4). With dialogData null
        // every string stays null, and with a null button only that button's label is null.
        if ((dirtyFlags & 0x6L) != 0) {

            // read dialogData
            if (dialogData != null) {
                // read dialogData.getMessage()
                stringValueOfDialogData = dialogData.getMessage();
                // read dialogData.getTitle()
                titleTextDialogButtonA = dialogData.getTitle();
                // read dialogData.getPositiveButton()
                dialogButtonA = dialogData.getPositiveButton();
                // read dialogData.getNegativeButton()
                dialogButtonB = dialogData.getNegativeButton();
            }


            // read dialogData.getPositiveButton().getText()
            contentTextDialogButtonA = (dialogButtonA) != null ? dialogButtonA.getText() : null;
            // read dialogData.getNegativeButton().getText()
            contentTextDialogButtonB = (dialogButtonB) != null ? dialogButtonB.getText() : null;
        }
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so all
        // four views get their text, nulls included.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleTextDialogButtonA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, contentTextDialogButtonA);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, contentTextDialogButtonB);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, stringValueOfDialogData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observable fields are tracked (the count passed to the superclass is 0), so there is
        // nothing to handle here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Id 17 is the one setDialogData reports through notifyPropertyChanged. Any id other than
        // 11 or 17 returns false, telling the caller the variable does not belong to this layout.
        if (11 == variableId) {
            setViewState((LifecycleOwnerWrapper) variable);
        } else if (17 == variableId) {
            setDialogData((ConfirmationDialogState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private DetailInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Array position 0 is the container LinearLayout, and the other four entries fill the
        // superclass views. Their tags, which mapBindings used to find them, are cleared, and
        // invalidateAll then schedules the first full bind.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
