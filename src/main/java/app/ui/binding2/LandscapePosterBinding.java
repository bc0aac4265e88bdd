/*
 * Binds a title and subtitle row that embeds an included poster layout and drives that layout's
 * own binding. Setting the item or handler marks a bit, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits, pushes the item's action into the title and its
 * subtitle style into the subtitle, forwards the item and handler to the included binding, and
 * finally runs that binding's pending work. Invalidation, pending checks and the lifecycle owner
 * are all passed on to the included binding so parent and child stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

/**
 * Title and subtitle bound to an ArtworkModel, plus an included layout_landscape_poster whose
 * binding is imageBinding. Dirty bits: 0x1 included binding changed, 0x2 item, 0x4 handler, 0x8
 * full rebind.
 */
public class LandscapePosterBinding extends ItemTitleBinding  {

    /**
     * The include sits inside the root at index 0, and its binding is stored at index 3 of the
     * four-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"layout_landscape_poster"}, new int[] {3},
                new int[] {R.layout.layout_landscape_poster});
        // No view is located by id, so mapBindings finds the views through binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LandscapePosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the four slots, 0 is the root layout, 3 is the included poster binding, and 1 and 2
        // are the two text views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LandscapePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included binding, which is
        // the id onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (app.ui.binding2.ProgressItemBinding3) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags that mapBindings used to find the views are cleared once the views are
        // captured.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so its change notifications reach
        // onFieldChange under local field id 0.
        setContainedBinding(this.imageBinding);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x8 in place of the all-ones field initializer, so the first
        // executeBindings applies every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any earlier bits are dropped, because 0x8 already
                // passes every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well; otherwise its views would keep old values after this
        // binding is fully rebound.
        imageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // always runs it through executeBindingsOn.
        if (imageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 select the item and the handler; any other id leaves the state unchanged
        // and returns false.
        if (10 == variableId) {
            setItem((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ui.ArtworkModel Item) {
        // Bit 0x2 reaches the title, the subtitle and the included binding's view model on the
        // next pass.
        this.presenter = Item;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        // Bit 0x4 reaches the title, the subtitle and the included binding's UI state, but not its
        // view model.
        this.handler = Handler;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        imageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChildChanged((app.ui.binding2.ProgressItemBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChildChanged(app.ui.binding2.ProgressItemBinding3 childBinding, int childBindingId) {
        switch (childBindingId) {
            // 0 stands for all properties of the included binding
            case 0:
                // fieldId 0 means all properties of the included binding changed. The 0x1 bit it
                // sets is tested by no mask below, so only executeBindingsOn(imageBinding) acts on
                // it. Other ids are ignored.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter called during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.ArtworkModel presenter = this.presenter;
        binding.LifecycleOwnerWrapper handler = this.handler;

        ui.style.StyleWrapper presenterSubtitleStyle = null;
        viewmodel.ActionBlock presenterAction = null;

        // Example: after only setHandler the flags are 0x4, and 0x4 & 0xe is nonzero, so the
        // item's style and action are read again even though the item is unchanged.
        if ((dirtyFlags & 0xeL) != 0) {




                // With a null item both values stay null and are still passed to the adapters
                // below.
                if (presenter != null) {
                    // read presenter.subtitleStyle
                    presenterSubtitleStyle = presenter.getSubtitleStyle();
                    // read presenter.action
                    presenterAction = presenter.getAction();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                binding.ActionBindingAdapters.bindTextAction(this.titleText, presenterAction, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.subtitleText, presenterSubtitleStyle, handler);
        }
        // Mask 0xa means item or full rebind. After only setHandler (0x4) this step is skipped and
        // the child keeps its previous view model.
        if ((dirtyFlags & 0xaL) != 0) {

                this.imageBinding.setViewModel(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.imageBinding.setUiState(handler);
        }
        // This runs on every pass after the new view model and UI state are set, so the child
        // binds with the values just assigned.
        executeBindingsOn(imageBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageBinding._all
        flag 1 (0x2L): presenter
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
