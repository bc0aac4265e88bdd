/*
 * Binds a button container inside a ConstraintLayout root to a DialogViewModel's choices and a
 * LifecycleOwnerWrapper. The card model and presenter setters each store the value, set 0x1 or 0x2
 * and request a rebind, while invalidateAll sets 0x4. executeBindings snapshots and clears the
 * bits under the lock. It calls getChoices when a model is present, then passes that list, or
 * null, together with the presenter to ActionButtonsKt.bindButtons.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.ui.model.DialogViewModel;
import app.caldenia.ActionButtonsKt;

import java.util.List;

public class CloseOverlayBinding extends FabBarBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // The close button is found by its view id and stored at index 2 of the three-slot
        // bindings array; index 0 is the root and index 1 the button container.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.close, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;

    public CloseOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private CloseOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FloatingActionButton) bindings[2]
            );
        this.buttonContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces the initial all-ones value; 0x4 is inside the 0x7 mask, so
            // the first pass reads and binds everything.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 13 and 11 are taken; others return false, and a value of the wrong type fails
        // its cast.
        if (13 == variableId) {
            setCardModel((DialogViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(DialogViewModel CardModel) {
        this.mViewModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPresenter(LifecycleOwnerWrapper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no card model is set, so bindButtons then receives a null list.
        List cardModelButtons = null;
        DialogViewModel cardModel = mViewModel;
        LifecycleOwnerWrapper presenter = mPresenter;

        // Both blocks test the same 0x7 mask: a change to either variable or a full invalidation
        // re-reads the choices and rebinds every button.
        if ((dirtyFlags & 0x7L) != 0) {
                if (cardModel != null) {
                    // read cardModel.getChoices()
                    cardModelButtons = cardModel.getChoices();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ActionButtonsKt.bindButtons(this.buttonContainer, cardModelButtons, presenter);
        }
    }

}
