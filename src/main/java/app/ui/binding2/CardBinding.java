/*
 * Binds a card layout (thumbnail, play and mute image views, title and subtitle text) to an
 * ArtworkModel and a LifecycleOwnerWrapper. Setting either value ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later copies and clears the flags under the lock, reads the
 * image, styles and details from the model, and pushes them through static binding adapters. A
 * single mask covers all three flags, so any dirty bit rebinds every view.
 */
package app.ui.binding2;

import android.view.View;

public class CardBinding extends ThumbnailBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the root view; the private constructor casts
        // each slot to its view type, and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // Clears the lookup tags that mapBindings used to find each bound view.
        this.thumbnail.setTag(null);
        this.playButton.setTag(null);
        this.muteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Leaves only the invalidateAll bit set, so the first executeBindings run binds every view
        // even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 alone is enough, because executeBindings tests
                // the 0x7 mask, which includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 route to the two setters, and any other id returns false. A value of the
        // wrong type throws ClassCastException from the cast.
        if (10 == variableId) {
            setCardModel((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(ui.ArtworkModel CardModel) {
        this.mArtworkModel = CardModel;
        synchronized(this) {
            // Bit 0x1 marks the card model dirty; the lock keeps this OR from racing with
            // executeBindings copying and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(binding.LifecycleOwnerWrapper ViewModel) {
        this.mPlaybackState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields are registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a setter running during binding sets a fresh
            // bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.ArtworkModel cardModel = mArtworkModel;
        binding.LifecycleOwnerWrapper viewModel = mPlaybackState;
        we.ButtonModel muteButton = null;
        flow.Flow buttonFlow = null;
        we.ButtonModel cardModelThumbnail = null;
        ui.ItemDetails details = null;
        ui.style.StyleWrapper cardModelTitleStyle = null;
        ui.style.StyleWrapper cardModelSubtitleStyle = null;

        // 0x7 covers card model, view model and invalidateAll, so any change rereads every
        // property. For example, setViewModel alone leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null card model every derived value stays null, and the adapters below
                // receive nulls.
                if (cardModel != null) {
                    // read cardModel.image
                    cardModelThumbnail = cardModel.getImage();
                    // read cardModel.subtitleStyle
                    cardModelSubtitleStyle = cardModel.getSubtitleStyle();
                    // read cardModel.titleStyle
                    cardModelTitleStyle = cardModel.getTitleStyle();
                    // read cardModel.details
                    details = cardModel.getDetails();
                }


                // The mute button and the button flow come from the nested details, so both stay
                // null when the model or its details is null.
                if (details != null) {
                    // read cardModel.details.muteButton
                    muteButton = details.getMuteButton();
                    // read cardModel.details.flow
                    buttonFlow = details.getFlow();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                app.icons.ImageBindings.bindImageView(this.thumbnail, cardModelThumbnail, viewModel, null, null);
                app.icons.TileBindings.applyTileImage(this.playButton, buttonFlow, viewModel);
                app.icons.ImageBindings.loadUrlImage(this.muteButton, muteButton, viewModel);
                // The root ConstraintLayout gets the whole details object rather than a single
                // property.
                binding.ButtonBinder.bind(this.mboundView0, details, viewModel);
                app.icons.TileBindings.applyTileText(this.titleText, cardModelTitleStyle, buttonFlow, viewModel);
                binding.BindingAdapters.bindText(this.subtitleText, cardModelSubtitleStyle, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
