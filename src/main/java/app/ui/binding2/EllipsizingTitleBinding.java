/*
 * Binds an ArtworkModel and a LifecycleOwnerWrapper onto a poster row of text and image views plus
 * an included landscape-poster layout held as progressItem. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under the
 * lock, reads the model's getters, pushes each value into a view through the binding adapters, and
 * forwards the model and state into the included binding before executing it. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the included binding as well, so the two stay
 * in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

public class EllipsizingTitleBinding extends BaseSummaryBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 for the included poster binding, 0x2 for the model, 0x4 for uiState and
     * 0x8 for full invalidation. The constructor's invalidateAll replaces this all-ones start with
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        // In the 9-slot array, slot 7 is filled by the layout_landscape_poster include inside the
        // root (slot 0). The barrier has no expressions and is mapped by id to slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_landscape_poster"}, 
            new int[] {7}, 
            new int[] {R.layout.layout_landscape_poster});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 8);
    }

    public EllipsizingTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EllipsizingTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0, which onFieldChange handles. Slots
        // reach the parent's parameters out of numeric order: slot 6 comes first, slot 7 is the
        // included binding and slot 1 comes last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (app.ui.binding2.ProgressItemBinding3) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.tv5.android.ui.EllipsizingTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionView.setTag(null);
        this.posterView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so this binding's rebind passes can drive it.
        setContainedBinding(this.progressItem);
        this.captionView.setTag(null);
        this.titleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child too means a full refresh also rebinds the included views.
        progressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queued work in the included binding counts as pending here, so anyone waiting on this
        // binding also waits for the child.
        if (progressItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding observes with the same lifecycle owner as this one.
        progressItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePoster((app.ui.binding2.ProgressItemBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true to request a rebind. Any other field
     * id is ignored and returns false.
     */
    private boolean onChangePoster(app.ui.binding2.ProgressItemBinding3 Poster, int fieldId) {
        switch (fieldId) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false so the caller knows the variable was not taken.
        if (10 == variableId) {
            setModel((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setCallbacks((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ui.ArtworkModel Item) {
        // The field is written before the dirty bit is set. The next executeBindings reads the
        // field after taking the flags, so it sees the new value.
        this.mModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCallbacks(@Nullable binding.LifecycleOwnerWrapper Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a setter called during
            // the view updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.ArtworkModel item = this.mModel;
        ui.style.StyleWrapper itemDescriptionStyle = null;
        ui.style.StyleWrapper itemTitleStyle = null;
        ui.style.StyleWrapper itemSummaryStyle = null;
        we.ButtonModel itemButton = null;
        ui.style.StyleWrapper itemSecondaryStyle = null;
        binding.LifecycleOwnerWrapper uiState = this.mCallbacks;
        ui.style.StyleWrapper itemTimeStyle = null;

        // Mask 0xe covers the model, uiState and invalidation. When the model is null, every style
        // stays null and the adapters below receive nulls.
        if ((dirtyFlags & 0xeL) != 0) {



                if (item != null) {
                    // read ArtworkModel.getCaption()
                    itemSecondaryStyle = item.getCaption();
                    // read ArtworkModel.getStatusIcon()
                    itemButton = item.getStatusIcon();
                    // read ArtworkModel.getAvailability()
                    itemTimeStyle = item.getAvailability();
                    // read ArtworkModel.getDetail()
                    itemDescriptionStyle = item.getDetail();
                    // read ArtworkModel.getLink()
                    itemSummaryStyle = item.getLink();
                    // read ArtworkModel.getTitle()
                    itemTitleStyle = item.getTitle();
                }
        }
        // uiState goes into every adapter call, so a uiState change alone (0x4 & 0xe = 4) rebinds
        // all six views even though the model is unchanged.
        if ((dirtyFlags & 0xeL) != 0) {
            binding.BindingAdapters.bind(this.descriptionView, itemDescriptionStyle, uiState);
            app.icons.ImageBindings.bindImageView(this.posterView, itemButton, uiState, null, null);
            binding.BindingAdapters.bind(this.subtitleView, itemSecondaryStyle, uiState);
            binding.BindingAdapters.bind(this.captionView, itemSummaryStyle, uiState);
            binding.BindingAdapters.bind(this.titleView, itemTitleStyle, uiState);
            binding.BindingAdapters.bind(this.footerView, itemTimeStyle, uiState);
        }
        // Mask 0xa is model or invalidation. After setModel alone, 0x2 & 0xa = 2 forwards the
        // model, while 0x2 & 0xc = 0 leaves the child's uiState untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressItem.setViewModel(item);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressItem.setUiState(uiState);
        }
        // Runs the included binding's pending work in this same pass, whether or not any local bit
        // was set.
        executeBindingsOn(progressItem);
    }
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): item
        flag 2 (0x4L): uiState
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
