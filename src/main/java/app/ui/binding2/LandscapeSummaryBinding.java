/*
 * Wraps an included summary layout in a frame and forwards an artwork model and a handler to that
 * included binding, headerView. Each setter marks a bit and requests a rebind. executeBindings
 * passes the model on mask 0xa and the handler on mask 0xc, then runs the child's pending bindings
 * in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to
 * headerView, keeping both bindings in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

public class LandscapeSummaryBinding extends ItemHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root frame at 0 contains an include of layout_item_landscape_summary
        // whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"layout_item_landscape_summary"},
                new int[]{1},
                new int[]{R.layout.layout_item_landscape_summary});
        sViewsWithIds = null;
    }

    private final FrameLayout mRootFrame;
    // dirty flags: 0x1 included summary, 0x2 channelModel, 0x4 handler, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public LandscapeSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LandscapeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which onFieldChange reserves for the summary binding.
        super(bindingComponent, root, 1
                , (BaseSummaryBinding) bindings[1]
        );
        this.mRootFrame =
                (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        // Makes headerView a contained binding so its rebind scheduling is linked to this binding.
        setContainedBinding(this.headerView);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onSummaryChanged(BaseSummaryBinding Summary, int fieldId) {
        // Any change of the summary (field id 0) marks bit 0x1. Other field ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setChannelModel(@Nullable ArtworkModel ChannelModel) {
        this.itemState = ChannelModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setHandler(@Nullable LifecycleOwnerWrapper Handler) {
        this.uiState = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSummaryChanged((BaseSummaryBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtworkModel channelModel = itemState;
        LifecycleOwnerWrapper handler = uiState;

        // 0xa is invalidate all plus the model bit. For example, setHandler alone gives 0x4, and
        // 0x4 & 0xa = 0, so the model is not pushed again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.headerView.setModel(channelModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerView.setCallbacks(handler);
        }
        // Flushes headerView now so the values just passed show in this same pass.
        executeBindingsOn(headerView);
    }

    @Override
    public boolean hasPendingBindings() {
        // There is pending work if this binding or the included headerView has bits left.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setChannelModel((ArtworkModel) variable);
        } else if (11 == variableId) {
            setHandler((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the child too, so every expression in the included layout reruns, not only
        // those fed by the model and handler.
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout's LiveData bindings are observed with the same
        // owner.
        headerView.setLifecycleOwner(lifecycleOwner);
    }
}
