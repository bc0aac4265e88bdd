/*
 * Binds an artwork tile, together with an included tooltip layout, to an ArtworkModel and a
 * presenter. setTile and setPresenter store their value, OR in dirty bit 1 or 2 and request a
 * rebind, while invalidateAll sets bit 4 and also invalidates the included binding.
 * executeBindings reads the tile's texts, area, image, progress and tooltip, and binds them to the
 * card, icons, texts, badge and progress bar. It then passes the presenter and tooltip model to
 * the included binding and runs that binding's pending work in the same pass. Lifecycle owner
 * changes are forwarded to the included binding too.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.BindingAdapters;
import binding.ActionBindingAdapters;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import we.ButtonModel;
import ca.tv5.video.R;
import flow.Flow;
import app.icons.ImageBindings;
import app.icons.ProgressBindings;
import app.icons.TileClickBinder;
import app.schedule.ScheduleItemBinder;
import ui.style.StyleWrapper;
import ui.ArtworkModel;
import ui.ImageModel;
import ui.TileArea;
import ui.TileTooltipViewModel;

public class TileBinding2 extends IconLabelRowBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    
    static {
        // Twelve slots in all. Slot 1, the tile's ConstraintLayout, contains the item_tile_tooltip
        // include, whose binding is placed in slot 10.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"item_tile_tooltip"}, new int[]{10}, new int[]{R.layout.item_tile_tooltip});
    }

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    static {
        VIEW_IDS = new SparseIntArray();
        // The info container is found by id alone and lands in slot 11.
        VIEW_IDS.put(R.id.info_container, 11);
    }

    private final CardView cardView;
    private final ConstraintLayout rootLayout;
    private final BaseTooltipBinding includedBinding;
    private final TextView titleView;

    /**
     * Bit 1 marks a new tile, bit 2 a new presenter and bit 4 a full invalidate; the masks 7, 6
     * and 5 below are combinations of these.
     */
    private long dirtyFlags = -1L;

    public TileBinding2(DataBindingComponent bindingComponent,final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private TileBinding2(final DataBindingComponent bindingComponent,
                         final View root,
                         final Object[] bindings) {
        // Eight slots go to the parent in its parameter order; slots 0, 1, 4 and 10 are handled
        // below.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[7]/* leftIcon */,
                (TextView) bindings[8]/* subtitleView */,
                (ImageView) bindings[3]/* rightIcon */,
                (TextView) bindings[9]/* detailView */,
                (View) bindings[11]/* info_container */,
                (ImageView) bindings[2]/* imageView */,
                (ProgressBar) bindings[6]/* progressBar */,
                (TextView) bindings[5]/* timeView */);

        this.leadingIcon.setTag(null);
        this.title.setTag(null);
        this.trailingIcon.setTag(null);
        this.subtitle.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);

        // Slot 10 holds the included layout's binding; setContainedBinding makes this binding its
        // container, so rebinds the child requests are routed through this one.
        this.includedBinding = (BaseTooltipBinding) bindings[10];
        this.setContainedBinding(this.includedBinding);

        this.titleView = (TextView) bindings[4]/* titleView */;
        this.titleView.setTag(null);

        this.badge.setTag(null);
        this.progressBar.setTag(null);
        this.counter.setTag(null);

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

        // Even with no pending bits of its own, the tile reports pending work when its included
        // tooltip binding has some.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        // Invalidating the included binding as well means a full rebind of the tile also rebinds
        // the tooltip.
        this.includedBinding.invalidateAll();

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
    public void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The same owner is passed to the included binding as to this one.
        this.includedBinding.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The bits are snapshotted and cleared under the lock before any value is read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ArtworkModel item = this.mArtwork;
        LifecycleOwnerWrapper itemPresenter = this.mLifecycleOwner;
        StyleWrapper itemTitle = null;
        StyleWrapper itemSubtitle = null;
        StyleWrapper itemLabel = null;
        TileArea itemDetails = null;
        Flow itemDetailsFlow = null;
        ButtonModel itemDetailsImage = null;
        ImageModel itemProgress = null;
        StyleWrapper itemDetail = null;
        TileTooltipViewModel itemTooltip = null;

        // For example, after only setTile the flags are 1, and 1 & 7 = 1, so every tile property
        // is re-read and every view below is rebound.
        if (((dirtyFlags & 7L) != 0L)) {
            // A null tile leaves every value null, and the binders still run with them.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.subtitle
                itemSubtitle = item.getCaption();
                // read item.label
                itemLabel = item.getLabel();
                // read item.subtitle, the artwork area
                itemDetails = item.getSubtitle();
                // read item.image
                itemDetailsImage = item.getImage();
                // read item.progress
                itemProgress = item.getProgress();
                // read item.detail
                itemDetail = item.getDetail();
            }


            // The leading icon's flow comes from the title's action, so it stays null whenever the
            // title is null.
            if (itemTitle != null) {
                // read item.title.flow
                itemDetailsFlow = itemTitle.getAction();
            }

            // read item.tooltip
            if ((dirtyFlags & 5L) != 0L && item != null) {
                // The tooltip is read only when bit 1 or 4 is set, as the mask 5 shows.
                itemTooltip = item.getTooltip();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            ScheduleItemBinder.bindOnClick(this.leadingIcon, itemDetailsFlow, itemPresenter);
            BindingAdapters.bindText(this.title, itemSubtitle, itemPresenter);
            TileClickBinder.bindClickAction(this.trailingIcon, item, itemPresenter);
            BindingAdapters.bindText(this.subtitle, itemDetail, itemPresenter);
            // The card receives the artwork area through ButtonBinder and, three lines below, the
            // whole tile through TileClickBinder.
            ButtonBinder.bindButton(this.cardView, itemDetails, itemPresenter);
            // A viewed product's menu: the trailing icon is its button, and a long click on the tile opens it too.
            ActionBindingAdapters.bindAction(this.trailingIcon, item == null ? null : item.getDismissButton(), itemPresenter);
            TileClickBinder.bindClickAction(this.cardView, item, itemPresenter);
            BindingAdapters.bindText(this.titleView, itemTitle, itemPresenter);
            // The last argument gives the badge image the CENTER_INSIDE scale type.
            ImageBindings.bindImageView(this.badge, itemDetailsImage, itemPresenter, null, ImageView.ScaleType.CENTER_INSIDE);
            ProgressBindings.bindProgress(this.progressBar, itemProgress, itemPresenter);
            BindingAdapters.bindText(this.counter, itemLabel, itemPresenter);
        }

        // Bits 2 or 4: the presenter becomes the tooltip's callbacks when it changes or everything
        // is invalidated. A tile change alone gives 1 & 6 = 0 and leaves the callbacks as they
        // were.
        if ((dirtyFlags & 6L) != 0L) {
            this.includedBinding.setCallbacks(itemPresenter);
        }

        // Bits 1 or 4: after only setPresenter the flags are 2, and 2 & 5 = 0, so the null left by
        // the skipped read above never reaches the tooltip.
        if ((dirtyFlags & 5L) != 0L) {
            this.includedBinding.setModel(itemTooltip);
        }

        // Runs the included binding's pending work now, within this pass, instead of waiting for
        // its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }


    public void setTile(@Nullable final ArtworkModel tile) {
        this.mArtwork = tile;
        synchronized(this) {
            // The bit is ORed in under the lock, so a pending presenter bit survives.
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
        notifyPropertyChanged(11);
        super.requestRebind();

    }
}
