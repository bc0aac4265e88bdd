/*
 * Fills a channel tile from an artwork model and a lifecycle-owner wrapper handler. Each setter
 * stores its value in an inherited field, sets a dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits; because its only mask, 0x7, covers every bit, any change rebinds
 * all five views together. The model's subtitle area supplies the tile style and icon state, and
 * the tile style feeds both the badge image and the title text. Nothing is observed, so only the
 * setters or invalidateAll cause updates.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.TileBindings;
import app.promo.ui.TileLayouts;
import flow.Flow;
import ui.TileArea;
import viewmodel.ActionBlock;
import ui.ArtworkModel;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ui.style.StyleWrapper;

/**
 * Binds a ArtworkModel and its nested item to an image, a badge image, a title, a subtitle and
 * the root layout.
 */
public class ChannelItemBinding extends ImageTextBinding3 {
    /**
     * With no includes and no id-only views, every view is found by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;
    // dirty flags: 0x1 channelModel, 0x2 handler, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public ChannelItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root layout at 0 and the four views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.badgeImageView.setTag(null);
        this.mRootLayout =
                (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with only the invalidate-all bit 0x4. That bit is inside the
        // 0x7 mask, so the first pass binds everything.
        invalidateAll();
    }

    public void setChannelModel(@Nullable ArtworkModel ChannelModel) {
        this.itemState = ChannelModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setHandler(@Nullable LifecycleOwnerWrapper Handler) {
        this.uiState = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called mid-pass keeps its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StyleWrapper channelModelSubtitleStyle = null;
        StyleWrapper channelModelTitleStyle = null;
        Flow itemBadge = null;
        ActionBlock itemImage = null;
        ArtworkModel channelModel = itemState;
        LifecycleOwnerWrapper handler = uiState;
        TileArea item = null;

        // With a null model, all five inputs stay null and are still handed to the adapters. A
        // non-null model with a null subtitle area leaves only the badge and the image null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (channelModel != null) {
                // read channelModel.caption
                channelModelSubtitleStyle = channelModel.getCaption();
                // read channelModel.title
                channelModelTitleStyle = channelModel.getTitle();
                // read channelModel.subtitle
                item = channelModel.getSubtitle();
            }
            if (item != null) {
                // read channelModel.subtitle.tileStyle
                itemBadge = item.getTileStyle();
                // read channelModel.subtitle.iconState
                itemImage = item.getIconState();
            }
        }
        // This check repeats the first mask, so the reads and the view updates always happen
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            ActionBindingAdapters.bindImage(this.imageView, itemImage, handler);
            TileBindings.applyTileImage(this.badgeImageView, itemBadge, handler);
            TileLayouts.bindMetaTile(this.mRootLayout, channelModel, handler);
            // The title receives the same tile style as the badge, so its styling follows that
            // style.
            TileBindings.applyTileText(this.titleText, channelModelTitleStyle, itemBadge, handler);
            BindingAdapters.bindTextWithPresenter(this.subtitleText, channelModelSubtitleStyle, handler);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
            // Assigns only the invalidate-all bit, which 0x7 covers, so the next pass rebinds
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
