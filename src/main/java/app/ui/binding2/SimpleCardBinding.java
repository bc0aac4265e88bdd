/*
 * Binds a card view holding a primary and a secondary image to an artwork model and a
 * lifecycle-owner handler. setViewModel marks bit 1 and setHandler bit 2, each notifying observers
 * and asking for a rebind; invalidateAll marks bit 4. executeBindings reads a tile area and an
 * image from the model and the tile style from that area. It then binds the primary image, the
 * secondary image and the card's action. Every bit selects the same work, so any change rebinds
 * all three views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flow.Flow;
import app.icons.ImageBindings;
import app.icons.TileBindings;
import binding.ActionBindingAdapters;
import binding.LifecycleOwnerWrapper;
import we.ButtonModel;
import ui.ArtworkModel;
import ui.TileArea;

public class SimpleCardBinding extends TwoImageBinding {

    /** Map of include IDs and layouts respectively. */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /** Map of android:id to binding index position. */
    private static final SparseIntArray viewIdMap = null;

    /** Card view is composed of primary and secondary image views. */
    private final CardView cardView;

    /** Dirty flags of pending bindings, one bit per variable. */
    private long pendingFlags = -1L;

    public SimpleCardBinding(DataBindingComponent bindingComponent, View view) {
        // Three views are mapped: the card in slot 0 and the two images in slots 1 and 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void setViewModel(ArtworkModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHandler(LifecycleOwnerWrapper handler) {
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
            // Read and cleared together under the lock, so bits set mid-pass wait for the next
            // one.
            this.pendingFlags = 0L;
        }

        ArtworkModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper handler = this.mHandler;

        ButtonModel buttonModel = null;

        // data variant and elements
        Flow treatment = null;
        TileArea itemDetails = null;

        // Mask 7 covers all three bits. A null model leaves all values null, and a null tile area
        // leaves only the style null.
        if ((flags & 7L) != 0L) {
            // get data model
            if (viewModel != null) {
                itemDetails = viewModel.getSubtitle();
                buttonModel = viewModel.getImage();
            }
            if (itemDetails != null) {
                // evaluate data model variants
                treatment = itemDetails.getTileStyle();
            }
        }

        if ((flags & 7L) != 0L) {
            // activate data variants adapters
            TileBindings.applyTileImage(this.primaryImage, treatment, handler);
            // The secondary image is scaled centre-inside, and the null argument is passed to
            // bindImageView as given.
            ImageBindings.bindImageView(this.secondaryImage, buttonModel, handler, null, ImageView.ScaleType.CENTER_INSIDE);
            // The action is bound on the whole card using the tile area.
            ActionBindingAdapters.bindAction(this.cardView, itemDetails, handler);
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
            // Bit 4 replaces any pending bits and is part of mask 7.
            this.pendingFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 10 and 11 go to their setters; any other id returns false.
        if (10 == variableId) {
            setViewModel((ArtworkModel) value);
        }
        else if (11 == variableId) {
            setHandler((LifecycleOwnerWrapper) value);
        }
        else {
            return false;
        }
        return true;
    }

    private SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Ensures the first rebind binds all three views before any setter is called.
        invalidateAll();
    }
}
