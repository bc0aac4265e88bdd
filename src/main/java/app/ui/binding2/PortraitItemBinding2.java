/*
 * Wraps an included item layout. The outer binding owns only a FrameLayout root, and the
 * ActionBinding child from the include binds the content views. setItem and setViewState store
 * their values and set dirty bits. executeBindings forwards these values to the child (on a full
 * rebind it also sets the child's selected flag to false) and then runs the child's bindings at
 * once. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the child.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PortraitItemBinding2 extends HeaderBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include at root slot 0: layout_item_portrait is bound into slot 1 of the two-slot
        // bindings array.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"layout_item_portrait"},
            new int[] {1},
            new int[] {ca.tv5.video.R.layout.layout_item_portrait});
        sViewsWithIds = null;
    }

    /**
     * Root FrameLayout from slot 0; the superclass receives only the included child.
     */
    private final android.widget.FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PortraitItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PortraitItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // A local field count of 1 reserves observable slot 0 for the child binding. The other
        // view arguments are null because this layout maps none of them.
        super(bindingComponent, root, 1
              , null
              , null
              , null
              , null
              , (app.ui.binding2.ActionBinding) bindings[1]
              , null
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the child so that its change notices arrive in onFieldChange with localFieldId
        // 0.
        setContainedBinding(this.actionView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 child changed, 0x2 item, 0x4 viewState, 0x8 full rebind.
                mDirtyFlags = 0x8L;
        }
        // The child is also invalidated, so a full rebind refreshes the included views too.
        actionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, because this binding runs the child's
        // bindings itself.
        if (actionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setViewState((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ui.ArtworkModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewState(binding.LifecycleOwnerWrapper ViewState) {
        this.presenter = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the child observes lifecycle-aware data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        actionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the child, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChildChanged((app.ui.binding2.ActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(app.ui.binding2.ActionBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, which none of the masks below include, so it leads only to
            // executeBindingsOn(actionView), which runs on every pass anyway.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // localize variables for thread safety
        // item
        ui.ArtworkModel item = this.item;
        // viewState
        binding.LifecycleOwnerWrapper viewState = this.presenter;

        // Only on a full rebind: resets the child's selected state to FALSE, so a later setItem
        // alone leaves it untouched.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionView.setSelected(java.lang.Boolean.FALSE);
        }
        // 0xa is item | full rebind; for example, flags of 0x2 forward the item but not the
        // presenter.
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionView.setItem(item);
        }
        // 0xc is viewState | full rebind, so a new view state reaches the child without re-sending
        // the item.
        if ((dirtyFlags & 0xcL) != 0) {
            this.actionView.setPresenter(viewState);
        }
        // Runs the child's pending bindings after the forwarded setters, so the included views
        // update in this same pass.
        executeBindingsOn(actionView);
    }
    /* flag mapping
        flag 0 (0x1L): actionView
        flag 1 (0x2L): item
        flag 2 (0x4L): viewState
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
