/*
 * Binds a tooltip row to an ArtworkModel and a presenter. setTile and setPresenter store their
 * value, OR in dirty bit 1 or 2, notify property callbacks and request a rebind, while
 * invalidateAll sets bit 4. executeBindings reads the tile's title, label and details, then the
 * flow and action from those details. It binds the avatar action, the status icon image, the whole
 * row layout, and the name and subtitle texts.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import viewmodel.ActionBlock;
import flow.Flow;
import app.icons.TileBindings;
import app.promo.ui.TileLayouts;
import ui.style.StyleWrapper;
import ui.ArtworkModel;
import ui.ItemDetails;

public class TileTooltipBinding2 extends ProfileRowBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Null because every slot comes from binding tags: slots 0 to 4 are the root and the four
        // views executeBindings writes.
        VIEW_IDS = null;
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new tile, bit 2 a new presenter and bit 4 a full invalidate; the constructor's
     * call to invalidateAll overwrites the -1 start.
     */
    private long dirtyFlags = -1L;

    public TileTooltipBinding2(DataBindingComponent bindingComponent,final View root) {
        // Five slots, matching indices 0 to 4 read in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TileTooltipBinding2(final DataBindingComponent bindingComponent,
                               final View root,
                               final Object[] bindings) {
        // Four slots go to the parent in its parameter order, and the third view argument is
        // passed as null; slot 0, the root, stays here.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[4]/* icon */,
                (AppCompatImageView) bindings[1]/* iconView */,
                null,
                (AppCompatTextView) bindings[3]/* titleText */,
                (AppCompatTextView) bindings[2]/* subtitleText */);

        // Each view that executeBindings writes, plus the root, has its tag cleared.
        this.avatar.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.subtitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces pending bits, and mask 7 still makes the next pass rebind
            // everything.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 10 routes to setTile and 11 to setPresenter; other ids return false, and a value of
        // the wrong type makes the cast throw.
        if (10 == variableId) {
            this.setTile((ArtworkModel) variable);
        } else if (11 == variableId) {
            this.setPresenter((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are taken and cleared under the lock, so a setter running meanwhile leads to
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArtworkModel item = this.mArtwork;
        LifecycleOwnerWrapper itemPresenter = this.mLifecycleOwner;
        StyleWrapper itemTitle = null;
        StyleWrapper itemSubtitle = null;
        ItemDetails itemDetails = null;
        Flow itemDetailsFlow = null;
        ActionBlock itemDetailsAction = null;

        // For example, after only setPresenter the flags are 2, and 2 & 7 = 2, so the tile and its
        // details are read again.
        if (((dirtyFlags & 7L) != 0L)) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.label
                itemSubtitle = item.getLabel();
                // read item.details
                itemDetails = item.getDetails();
            }

            // The flow and action stay null when the tile or its details are null, and those nulls
            // still reach the binders below.
            if (itemDetails != null) {
                // read item.details.flow
                itemDetailsFlow = itemDetails.getFlow();
                // read item.details.action
                itemDetailsAction = itemDetails.getAction();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            ActionBindingAdapters.bindAction(this.avatar, itemDetailsAction, itemPresenter);
            TileBindings.applyTileImage(this.statusIcon, itemDetailsFlow, itemPresenter);
            // The row layout receives the whole tile rather than a single property.
            TileLayouts.bindMetaTile(this.rootLayout, item, itemPresenter);
            // The name view gets the label together with the details flow, while the subtitle view
            // gets the title.
            TileBindings.applyTileText(this.name, itemSubtitle, itemDetailsFlow, itemPresenter);
            BindingAdapters.bindText(this.subtitle, itemTitle, itemPresenter);
        }
    }

    public void setTile(@Nullable final ArtworkModel tile) {
        this.mArtwork = tile;
        // The bit is ORed in under the lock, so a pending presenter bit is kept for the same pass.
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(@Nullable LifecycleOwnerWrapper presenter) {
        this.mLifecycleOwner = presenter;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Informs callbacks registered on this binding about id 11, then schedules
        // executeBindings.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
}
