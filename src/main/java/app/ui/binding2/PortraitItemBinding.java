/*
 * Wraps an included portrait item layout in a root frame layout and forwards an artwork model and
 * a lifecycle-owner handler to that inner binding. Setters mark bit 2 (model) or 4 (handler),
 * notify observers and ask for a rebind. A change reported by the inner binding marks bit 1, and
 * invalidateAll marks bit 8. executeBindings pushes only the changed values down, then flushes the
 * inner binding at once so both update in the same pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public class PortraitItemBinding extends SingleViewBinding {

    /** Map of include IDs and layouts respectively. */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /** Map of android:id to binding index position. */
    private static final SparseIntArray viewIdMap;

    /** Root frame layout holding the included portrait item. */
    private final FrameLayout rootLayout;

    /** Dirty flags of pending bindings, one bit per variable. */
    private long pendingFlags = -1L;

    public PortraitItemBinding(DataBindingComponent bindingComponent, View view) {
        // Two views: slot 0 is the root frame layout and slot 1 the included binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    private boolean onItemChanged(ActionBinding observable, int fieldId) {
        // Only field id 0 marks bit 1 and returns true, which makes the library schedule a rebind;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setItemModel(ArtworkModel itemModel) {
        this.mViewModel = itemModel;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setItemHandler(LifecycleOwnerWrapper handler) {
        this.mHandler = handler;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ArtworkModel itemModel = this.mViewModel;
        LifecycleOwnerWrapper handler = this.mHandler;

        if ((flags & 8L) != 0L) {
            // Bit 8 is set only by invalidateAll, so the item is marked selected on a full
            // refresh, not after later setter calls.
            this.contentView.setSelected(Boolean.TRUE);
        }

        // Mask 0xa is bits 2 and 8; mask 0xc below is bits 4 and 8.
        if ((flags & 0xaL) != 0L) {
            // activate data variants
            this.contentView.setItem(itemModel);
        }
        if ((flags & 0xcL) != 0L) {
            // activate presenter variants
            this.contentView.setPresenter(handler);
        }
        // This call runs on every pass. After an inner change alone (flags 1) none of the blocks
        // above match, and this call is what refreshes the inner binding.
        executeBindingsOn(contentView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        // The inner binding is invalidated too, so a full refresh reaches its views.
        contentView.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ActionBinding) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the inner binding observes with the same owner.
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (10 == variableId) {
            setItemModel((ArtworkModel) value);
        }
        else if (11 == variableId) {
            setItemHandler((LifecycleOwnerWrapper) value);
        }
        else {
            return false;
        }
        return true;
    }

    private PortraitItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the included binding, and setContainedBinding
        // links it to this parent.
        super(bindingComponent, root, 1, (ActionBinding) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(contentView);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Runs before any constructor. Index 0 (the root) includes layout_item_portrait at binding
        // slot 1, which is why bindings[1] is cast to ActionBinding.
        ViewDataBinding.IncludedLayouts included = new ViewDataBinding.IncludedLayouts(2);
        included.setIncludes(0, new String[]{"layout_item_portrait"},
                new int[]{1}, new int[]{R.layout.layout_item_portrait});
        includedLayouts = included;
        viewIdMap = null;
    }
}
