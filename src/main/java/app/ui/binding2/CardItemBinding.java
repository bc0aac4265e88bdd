/*
 * Binds a card made of an icon, two text views and a root constraint layout to three variables: an
 * artwork model, a lifecycle-owner handler and a strip theme. Each setter stores its value, sets
 * one dirty bit (1 model, 2 handler, 4 theme), notifies observers of the variable's id and asks
 * for a rebind. executeBindings then takes and clears the bits under the object's lock and runs
 * only the adapter groups those bits select. The model and handler drive the action, meta-tile and
 * text-style adapters, while the theme alone drives the tint, background and on-dark text
 * adapters.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.ActionBlock;
import app.icons.PromoBindings;
import app.promo.ui.TileLayouts;
import app.strip.StripTheme;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;
import ui.ItemDetails;
import ui.style.StyleWrapper;

public class CardItemBinding extends IconTextBinding {

    /** Map of include IDs and layouts respectively. */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /** Map of android:id to binding index position. */
    private static final SparseIntArray viewIdMap = null;

    /** Constraint layout contains image view, title text view, and subtitle text view. */
    private final ConstraintLayout rootLayout;

    /** Dirty flags of pending bindings, one bit per variable. */
    private long pendingFlags = -1L;

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings returns the layout's four views by index; the private constructor casts each
        // slot to a fixed view type, so the slot order must match the layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    public void setItemModel(ArtworkModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The lock pairs with the locked read-and-clear in executeBindings, so a bit set from
            // another thread is not lost.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(10);
        // requestRebind defers executeBindings, so several setter calls before the next frame
        // merge into one pass.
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

    public void setStyleModel(StripTheme styleModel) {
        this.mItem = styleModel;
        synchronized (this) {
            // Only the style adapters read the theme, so this bit selects only that group.
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        ArtworkModel viewModel = this.mViewModel;
        LifecycleOwnerWrapper handler = this.mHandler;
        StripTheme styleModel = this.mItem;

        ActionBlock actionModel = null;

        // data variant and elements
        StyleWrapper detailsStyle = null;
        StyleWrapper titleStyle = null;

        // Mask 11 is bits 1, 2 and 8. The handler bit is included because the adapters below pass
        // the handler along with these values. A null model leaves every value null, and the
        // adapters still run with nulls.
        if ((flags & 11L) != 0L) {
            // get data model elements
            ItemDetails details = null;
            if (viewModel != null) {
                // evaluate data model variants
                detailsStyle = viewModel.getSubtitleStyle();
                titleStyle = viewModel.getTitleStyle();

                details = viewModel.getItemDetails();
            }
            if (details != null) {
                actionModel = details.getActionBlock();
            }
        }

        // Mask 12 is bits 4 and 8: after only setStyleModel, flags is 4, so just these four calls
        // run.
        if ((flags & 12L) != 0L) {
            // style adapters
            PromoBindings.applyIconTint(this.icon, styleModel);
            PromoBindings.applyViewMoreBackground(this.rootLayout, styleModel);
            PromoBindings.applyTextOnDark(this.titleView, styleModel);
            PromoBindings.applyTextOnDark(this.subtitleView, styleModel);
        }

        if ((flags & 11L) != 0L) {
            // data and handler adapters
            ActionBindingAdapters.bindActionBlock(this.icon, actionModel, handler);
            TileLayouts.bindMetaTile(this.rootLayout, viewModel, handler);
            BindingAdapters.bindTextStyle(this.titleView, titleStyle, handler);
            BindingAdapters.bindTextStyle(this.subtitleView, detailsStyle, handler);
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
            // Bit 8 replaces any pending bits and, on its own, selects every adapter group.
            this.pendingFlags = 8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The superclass is given a local field count of 0, so no field change ever arrives here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown id returns false without changing anything; a value of the wrong type throws
        // ClassCastException from the cast.
        if (10 == variableId) {
            setItemModel((ArtworkModel) value);
        }
        else if (11 == variableId) {
            setItemHandler((LifecycleOwnerWrapper) value);
        }
        else if (14 == variableId) {
            setStyleModel((StripTheme) value);
        }
        else {
            return false;
        }
        return true;
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Called last so the first rebind runs every adapter group before any setter is called.
        invalidateAll();
    }
}
