/*
 * Wraps an included summary layout inside a root FrameLayout and forwards an ArtworkModel and a
 * UI-state wrapper to that child binding. The include at slot 1 becomes the inherited content
 * binding and is registered as a contained binding. It is also watched as local field 0, so its
 * changes mark this binding dirty. invalidateAll, hasPendingBindings and setLifecycleOwner all
 * pass through to the child. Each executeBindings pushes the changed variables into the child and
 * then runs the child's bindings.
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

import ca.tv5.video.R;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public class LandscapeSummaryItemBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There is one include, in the root at index 0: layout_item_landscape_summary is placed at
        // binding slot 1. That gives two slots, with the root at 0.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(2);
        INCLUDED_LAYOUTS.setIncludes(
                0,
                new String[]{"layout_item_landscape_summary"},
                new int[]{1},
                new int[]{R.layout.layout_item_landscape_summary});
        VIEW_ID_MAP = null;
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Bits are 0x1 for a child change, 0x2 for the model, 0x4 for the UI state and 0x8 for a full
     * rebind.
     */
    private long dirtyFlags = -1L;

    public LandscapeSummaryItemBinding(@NonNull DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private LandscapeSummaryItemBinding(DataBindingComponent bindings, View root, Object[] bindingsArray) {
        super(bindings, root, 1
                , (BaseSummaryBinding) bindingsArray[1]
        );
        this.rootFrame = (FrameLayout) bindingsArray[0];
        this.rootFrame.setTag(null);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        // Invalidating the child as well makes the next pass rebind the child's own views, not
        // just re-push the variables.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, because executeBindings always runs the
        // child's bindings.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setUiState((LifecycleOwnerWrapper) variable);
        } else if (10 == variableId) {
            setViewModel((ArtworkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable LifecycleOwnerWrapper UiState) {
        this.mPresenter = UiState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ArtworkModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtworkModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper uiState = this.mPresenter;

        // 0xa means the model changed or a full rebind is due, and 0xc means the UI state changed
        // or a full rebind is due. For example, setViewModel alone sets 0x2, so only setModel is
        // called, and the child still runs below.
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.setModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.content.setCallbacks(uiState);
        }
        // This runs unconditionally, so child-only changes (bit 0x1) are applied even though
        // neither mask above includes that bit.
        executeBindingsOn(content);
    }

    // field id 0 means every property of the included summary changed
    private boolean onSummaryChanged(BaseSummaryBinding Summary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                // Returning true lets ViewDataBinding schedule a rebind for this change.
                return true;
            }
        }
        return false;
    }
}
