/*
 * Binds a card tile: a CardView root holding a title text, a poster image, a cover image and a
 * progress bar, driven by an ArtworkModel and a presenter. Setting either variable marks a bit and
 * requests a rebind. executeBindings reads the image model and item details from the model, then
 * the title style and the cover and poster buttons from the details, guarding each read against
 * null. It hands each piece with the presenter to its adapter.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public class CardItemBinding2 extends ProgressTileBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;

    /**
     * These are the views the superclass does not hold: the root card at slot 0 and the cover
     * image at slot 2 of the mapped array.
     */
    @NonNull
    private final CardView cardView;
    @NonNull
    private final ImageView coverImage;
    // one bit per variable; the highest bit requests a full rebind
    private long dirtyFlags = -1;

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
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        // Id 10 selects the view model and 11 the presenter; any other id returns false without
        // changing state.
        if (10 == variableId) {
            setViewModel((ArtworkModel) object);
        }
        else if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ArtworkModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable LifecycleOwnerWrapper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and zeroing the field in one synchronized block means a racing
        // setter either lands in this snapshot or leaves a bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ui.ArtworkModel viewModel = this.mViewModel;
        binding.LifecycleOwnerWrapper presenter = this.mPresenter;

        ui.ImageModel viewModelImageModel = null;
        ui.ItemDetails viewModelItemDetails = null;
        ui.style.StyleWrapper viewModelItemDetailsTitleStyle = null;
        we.ButtonModel viewModelItemDetailsCoverButton = null;
        we.ButtonModel viewModelItemDetailsPosterButton = null;

        // Bits 1, 2 and 4 all lead to the same reads; e.g. after setPresenter alone the flags are
        // 2, and 2 & 0x7 = 2, so the model chain is re-read too.
        if((dirtyFlags & 0x7L) != 0) {



                if(viewModel != null) {
                    // read viewModel.imageModel
                    viewModelImageModel = viewModel.getImageModel();
                    // read viewModel.itemDetails
                    viewModelItemDetails = viewModel.getItemDetails();
                }


                // When the model or its item details is null, the style and both buttons stay null
                // and the adapters below receive null.
                if(viewModelItemDetails != null) {
                    // read viewModel.itemDetails.titleStyle
                    viewModelItemDetailsTitleStyle = viewModelItemDetails.getTitleStyle();
                    // read viewModel.itemDetails.coverButton
                    viewModelItemDetailsCoverButton = viewModelItemDetails.getCoverButton();
                    // read viewModel.itemDetails.posterButton
                    viewModelItemDetailsPosterButton = viewModelItemDetails.getPosterButton();
                }


        }
        if((dirtyFlags & 0x7L) != 0) {

                binding.BindingAdapters.bindTextStyle(this.titleText, viewModelItemDetailsTitleStyle, presenter);
                // Poster and cover use the same adapter; only the poster passes CENTER_INSIDE as
                // its scale type, while the cover passes null.
                app.icons.ImageBindings.bindImageView(this.posterImage, viewModelItemDetailsPosterButton, presenter, null, android.widget.ImageView.ScaleType.CENTER_INSIDE);
                // The whole card is bound against the item details object itself, not one of its
                // buttons.
                binding.ButtonBinder.bindButton(this.cardView, viewModelItemDetails, presenter);
                app.icons.ImageBindings.bindImageView(this.coverImage, viewModelItemDetailsCoverButton, presenter, null, null);
                app.icons.ProgressBindings.bindProgress(this.progressBar, viewModelImageModel, presenter);
        }
    }
    /**
     * Super receives the title (slot 3), poster (slot 1) and progress bar (slot 4) in the
     * parameter order the superclass expects.
     */
    private CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            );
        this.titleText.setTag(null);
        this.posterImage.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of tagged views mapped, matching slots 0 to 4 used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, includedViews));
    }

}
