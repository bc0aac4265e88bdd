/*
 * Binds a ChipGroup inside a ConstraintLayout to the chip list of a ContentModel and passes a
 * LifecycleOwnerWrapper on to ChipBinder. Both setters set a dirty bit and request a rebind.
 * executeBindings then reads the chips and calls ChipBinder.bindChips whenever any bit is set. No
 * LiveData is observed, so onFieldChange always returns false.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import app.blocks2.ChipBinder;
import app.content.model.ContentModel;
import binding.LifecycleOwnerWrapper;

public class ChipGroupBinding extends ModelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ChipGroup chipGroup;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 view model, 0x2 handler, 0x4 full invalidation; executeBindings treats all three
     * alike through mask 0x7.
     */
    private long dirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ChipGroupBinding(DataBindingComponent component, View view) {
        // Two slots: index 0 is the root layout and index 1 the ChipGroup.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    
    private ChipGroupBinding(DataBindingComponent component, View view, Object[] array) {
        // Zero local fields, because nothing here is observed.
        super(component, view, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.chipGroup = (ChipGroup)array[1];
        this.chipGroup.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    public void setViewModel(ContentModel viewModel) {
        this.contentModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    public void setHandler(LifecycleOwnerWrapper handler) {
        this.userModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContentModel viewModel = this.contentModel;
        final LifecycleOwnerWrapper handler = this.userModel;
        final long changed = dirtyFlags & 0x7L;
        // With a null view model, bindChips receives null chips on every rebind. A handler-only
        // change still re-reads the chips and rebinds them.
        List chips = changed != 0L && viewModel != null ? viewModel.getChips() : null;
        if (changed != 0L) {
            ChipBinder.bindChips(this.chipGroup, chips, handler);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 from the constructor with the invalidation bit and schedules the
            // first bind.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Ids 10 and 11 match the notifyPropertyChanged calls in the two setters; any other id
        // returns false.
        if (10 == variableId) {
            this.setViewModel((ContentModel)variable);
        }
        else {
            if (11 != variableId) {
                return false;
            }
            this.setHandler((LifecycleOwnerWrapper)variable);
        }
        return true;
    }
}
