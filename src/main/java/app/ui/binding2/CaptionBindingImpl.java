/*
 * Binds a ShowMoreEntry to a caption layout. The entry's show-more ActionModel drives the caption,
 * and that action's click Flow drives taps on the root layout. Each setter stores a value, sets a
 * dirty bit and requests a rebind; executeBindings later reads the bits, clears them and calls the
 * adapters. Bit 0x1 marks the entry, 0x2 the lifecycle owner and 0x4 a full invalidation, and any
 * one of them rebinds both views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.LifecycleOwnerWrapper;

import schedulemodel.ShowMoreEntry;

import flow.Flow;

import app.schedule.ScheduleItemBinder;

public class CaptionBindingImpl extends CaptionBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CaptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 2 views: the root layout at index 0
        // and the caption at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CaptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags drops the binding markers mapBindings used to find the views;
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views get adapter calls before any variable is set,
        // with both values null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them: 0x4 alone is enough,
                // because executeBindings tests against 0x7.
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
        // Unknown ids return false, so the caller learns this layout has no such variable; a value
        // of the wrong type for a known id fails at the cast.
        if (10 == variableId) {
            setContractModel((ShowMoreEntry) variable);
        }
        else if (11 == variableId) {
            setLifecycleOwner((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContractModel(@Nullable ShowMoreEntry ContractModel) {
        this.mContractModel = ContractModel;
        synchronized(this) {
            // The lock pairs with the swap in executeBindings, so a change made while a pass is
            // running stays marked for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Copy the flags and reset them under the lock; a setter that runs after this point
            // sets a new bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionModel captionAction = null;
        Flow captionActionFlow = null;
        LifecycleOwnerWrapper lifecycleOwner = mLifecycleOwner;
        ShowMoreEntry contractModel = mContractModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null entry or a null action, both locals stay null and the adapters below
                // still run with null. For example, setContractModel(null) sets 0x1, and 0x1 & 0x7
                // is nonzero, so the caption and the root both receive null.
                if (contractModel != null) {
                    // read contractModel.action
                    captionAction = contractModel.getShowMoreButton();
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        if (captionAction != null) {
                            // read contractModel.action.flow
                            captionActionFlow = captionAction.getClickFlow();
                        }
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // The root's click takes only the action's flow, while the caption receives the
                // whole action.
                ScheduleItemBinder.bindOnClick(this.rootLayout, captionActionFlow, lifecycleOwner);
                ActionBindingAdapters.bindAction(this.caption, captionAction, lifecycleOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
