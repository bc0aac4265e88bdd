/*
 * Binds a single text view, which is also the layout's root, to a SimpleListRow and an events
 * wrapper through bindRowText. Each setter records a dirty bit and schedules a rebind, and
 * executeBindings passes both current values to the adapter whenever any bit is set. No observable
 * fields are registered, so changes inside the row reach the view only after setTextModel or
 * invalidateAll is called again.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleTextBinding extends app.ui.binding2.TextBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public TitleTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one binding slot: mapBindings returns an array whose slot 0 is the root view,
        // which the private constructor casts to AppCompatTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any set bits with 0x4, which alone passes the 0x7 test in
                // executeBindings.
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
        // Id 10 sets the row and id 11 the events wrapper, stored in the inherited mItem and
        // mHandler fields. Other ids return false.
        if (10 == variableId) {
            setTextModel((app.channelpage.rows.SimpleListRow) variable);
        }
        else if (11 == variableId) {
            setEvents((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextModel(@Nullable app.channelpage.rows.SimpleListRow TextModel) {
        this.mItem = TextModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setEvents(@Nullable binding.LifecycleOwnerWrapper Events) {
        this.mHandler = Events;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.channelpage.rows.SimpleListRow textModel = mItem;
        binding.LifecycleOwnerWrapper events = mHandler;
        // Any single bit rebinds with both values. A null row or null events wrapper is passed
        // straight to bindRowText.
        if ((dirtyFlags & 0x7L) != 0) {

            app.promo.ui.ViewBindings.bindRowText(this.titleView, textModel, events);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textModel
        flag 1 (0x2L): events
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
