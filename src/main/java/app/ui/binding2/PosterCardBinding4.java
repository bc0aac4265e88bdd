/*
 * Binds an ArtworkModel to a poster card through state held in ImageActionBindingBase. The model's
 * area supplies a Flow for the main image, a ButtonModel for the icon, and the card's click
 * action. setChannelModel and setHandler, declared by the base class, store the model and the
 * owner, set bits 0x1 and 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings clears
 * the bits and, when any is set, calls all three adapters with the same lifecycle owner.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import ui.TileArea;

import binding.ActionBindingAdapters;
import binding.LifecycleOwnerWrapper;

import we.ButtonModel;

import flow.Flow;

import app.icons.ImageBindings;
import app.icons.TileBindings;

public class PosterCardBinding4 extends ImageActionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public PosterCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 views: the card at index 0, the image view at 1 and the icon view at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PosterCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // On the first pass the model is null, so every adapter receives a null flow, button and
        // area.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setChannelModel((ArtworkModel) variable);
        }
        else if (11 == variableId) {
            // Id 11 reaches setHandler, which stores a LifecycleOwnerWrapper; any id other than 10
            // or 11 returns false.
            setHandler((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelModel(@Nullable ArtworkModel Artwork) {
        this.channelModel = Artwork;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        // presenter is the field that executeBindings reads as the lifecycle owner.
        this.presenter = LifecycleOwner;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags to zero under the lock means that a setter call made after this
            // point schedules another pass.
            mDirtyFlags = 0;
        }
        // Read each field once, so all three adapters in this pass share the same owner and model.
        LifecycleOwnerWrapper lifecycleOwner = presenter;
        TileArea stateItemDetails = null;
        Flow actionFlow = null;
        ArtworkModel artwork = channelModel;
        ButtonModel actionButton = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null artwork or null artwork area leaves flow and button null. All three
                // adapters still run and receive null.
                if (artwork != null) {
                    // read artwork.subtitle, the artwork area
                    stateItemDetails = artwork.getSubtitle();
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        if (stateItemDetails != null) {
                            // read artwork.subtitle.backgroundImage
                            actionButton = stateItemDetails.getBackgroundImage();
                            // read artwork.subtitle.tileStyle
                            actionFlow = stateItemDetails.getTileStyle();
                        }
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // The main image is driven by the Flow taken from the area, and the icon by the
                // ButtonModel. CENTER_INSIDE scales the icon down, never up, so that it fits
                // inside the view.
                TileBindings.applyTileImage(this.imageView, actionFlow, lifecycleOwner);
                ImageBindings.bindImageView(this.iconView, actionButton, lifecycleOwner, null, android.widget.ImageView.ScaleType.CENTER_INSIDE);
                // The card's click is bound from the whole artwork area, not from the button
                // model.
                ActionBindingAdapters.bindAction(this.rootCard, stateItemDetails, lifecycleOwner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
