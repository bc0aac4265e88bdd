/*
 * Feeds a content-details model and a lifecycle-owner handler into a tile list hosted in a
 * recycler view under a root constraint layout. Each setter stores its value, marks its dirty bit
 * (1 for the model, 2 for the handler), notifies observers and asks for a rebind. executeBindings
 * takes and clears the bits, reads the items, typed content and strip theme from the model, and
 * passes them with the handler to one list setup call. invalidateAll marks bit 4, which also
 * triggers that call.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.content.model.ContentDetails;
import app.graphql.model.TypedContent;
import app.strip.StripTheme;
import app.tiles.TileRecyclerViewKt;
import binding.LifecycleOwnerWrapper;

import java.util.List;

public class DetailListBinding extends RecyclerListBinding {

    /** Map of include IDs and layouts respectively. */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /** Map of android:id to binding index position. */
    private static final SparseIntArray viewIdMap = null;

    /** Root constraint layout. */
    private final ConstraintLayout rootLayout;

    /** Dirty flags of pending bindings, one bit per variable. */
    private long pendingFlags = -1L;

    public DetailListBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: slot 0 is the root layout and slot 1 the recycler view.
        this(bindingComponent, view, mapBindings(
                bindingComponent, view, 2, includedLayouts, viewIdMap));
    }

    public void setDetailModel(ContentDetails detailModel) {
        // The model is kept in the superclass field mListAdapter, which executeBindings reads
        // back.
        this.mListAdapter = detailModel;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setItemHandler(LifecycleOwnerWrapper handler) {
        this.mHandler = handler;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            // The bits are read and cleared under one lock, so bits set during this pass are kept
            // for the next.
            this.pendingFlags = 0L;
        }

        ContentDetails detailModel = this.mListAdapter;
        LifecycleOwnerWrapper handler = this.mHandler;

        // data variant and elements
        List items = null;
        TypedContent tied = null;
        StripTheme styleModel = null;

        // Mask 7 covers all three bits, so a handler change alone also re-reads the model. With a
        // null model the three values stay null.
        if ((flags & 7L) != 0L && detailModel != null) {
            // evaluate data model variants
            items = detailModel.getItems();
            tied = detailModel.getTypedContent();
            styleModel = detailModel.getStripTheme();
        }
        // This block runs on any bit even when the model is null, so setupTileList is then handed
        // nulls rather than being skipped.
        if ((flags & 7L) != 0L) {
            // activate data variants
            TileRecyclerViewKt.setupTileList(this.recyclerView, items, handler, styleModel, tied);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending bits and is part of mask 7 above.
            this.pendingFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 10 and 11 go to their setters; any other id returns false and changes nothing.
        if (10 == variableId) {
            setDetailModel((ContentDetails) value);
        }
        else if (11 == variableId) {
            setItemHandler((LifecycleOwnerWrapper) value);
        }
        else {
            return false;
        }
        return true;
    }

    private DetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks bit 4 so the list is set up on the first rebind.
        invalidateAll();
    }
}
