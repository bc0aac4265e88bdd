/*
 * Binds an artwork model and a presenter wrapper onto a card: an action icon and a label from the
 * model's subtitle area, a badge image scaled CENTER_INSIDE, the main image, a progress bar and a
 * click action on the card itself. Each setter records bit 1 or 2 in dirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the flags, then redoes every binding on any change.
 * The private constructor passes four views to the superclass, keeps the card and poster image
 * itself and invalidates everything for the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import app.icons.ProgressBindings;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import viewmodel.ActionBlock;
import we.ButtonModel;
import ui.ArtworkModel;
import ui.ImageModel;
import ui.TileArea;
import ui.style.StyleWrapper;

public class PosterCardBinding3 extends ProgressItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * With a null id map, all six slots hold bound views, and the constructor reads each of them.
     */
    private static final SparseIntArray viewIdsToIndex = null;

    private final CardView cardView;
    private final ImageView posterImage;
    /**
     * Bits: 1 for the model, 2 for the presenter, 4 for a full invalidation. The starting -1 is
     * replaced by 4 in the constructor.
     */
    private long dirtyFlags = -1L;

    public PosterCardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    @Override
    public void setViewModel(ArtworkModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setUiState(LifecycleOwnerWrapper uiState) {
        this.uiState = uiState;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtworkModel viewModel = this.viewModel;
        LifecycleOwnerWrapper uiState = this.uiState;
        ImageModel progress = null;
        StyleWrapper label = null;
        ActionBlock action = null;
        ButtonModel icon = null;
        ButtonModel badge = null;
        TileArea card = null;
        // Every bit falls under mask 7, so any change rebinds all six views. For example, flags 2
        // from a presenter-only change still re-read the whole model.
        long longValue = dirtyFlags & 7L;
        if (longValue != 0) {

            if (viewModel != null) {
                progress = viewModel.getBadge();
                card = viewModel.getSubtitle();
                icon = viewModel.getImage();
                badge = viewModel.getStatusText();
            }


            // The icon action and the label come from the subtitle area. If the model or that area
            // is null, both stay null.
            if (card != null) {
                action = card.getIconState();
                label = card.getLabel();

            }
        }
        if (longValue != 0L) {
            ActionBindingAdapters.bindActionIcon(iconView, action, uiState);
            BindingAdapters.bindText(labelView, label, uiState);

            ImageBindings.bindImageView(badgeView, badge, uiState, null, ImageView.ScaleType.CENTER_INSIDE);
            // The card receives the whole subtitle area as its action, not the icon's action.
            ActionBindingAdapters.bindAction(cardView, card, uiState);
            ImageBindings.bindImageView(posterImage, icon, uiState, null, null);
            ProgressBindings.bindProgress(progressBar, progress, uiState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 4 instead of adding the bit, which still passes mask 7.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids. A value of the wrong type for id 10 or 11 throws
        // ClassCastException.
        switch (variableId) {
            case 10:
                setViewModel((ArtworkModel) variable);
                return true;
            case 11:
                setUiState((LifecycleOwnerWrapper) variable);
                return true;
        }
        return false;
    }

    private PosterCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4, 1 and 5 fill the superclass fields in parameter order. Reordering them would
        // bind data to the wrong views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[5]
        );
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.badgeView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.posterImage = (android.widget.ImageView) bindings[2];
        this.posterImage.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
