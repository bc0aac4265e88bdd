/*
 * Binds an ArtworkModel and a UI-state wrapper to an image-and-text item: a root ConstraintLayout
 * plus an icon, a thumbnail and two text views held by ImageTextBinding2. Each setter records its
 * value, sets a dirty bit under the lock and requests a rebind. executeBindings reads the subtitle
 * style, title style and details from the model, then reads the thumbnail flow and the action from
 * the details. It passes all of these to five static binding adapters. A null anywhere along that
 * chain simply leaves the later values null, and the adapters receive those nulls.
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

import viewmodel.ActionBlock;
import app.icons.TileBindings;
import app.promo.ui.TileLayouts;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import flow.Flow;
import ui.ArtworkModel;
import ui.ItemDetails;
import ui.style.StyleWrapper;

public class ImageTextItemBinding2 extends ImageTextBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = null;
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 for the model, 0x2 for the UI state and 0x4 for a full rebind. Both blocks in
     * executeBindings test all three bits with 0x7.
     */
    private long dirtyFlags = -1L;

    public ImageTextItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root layout, and 1 to 4 are the child views handed to the
        // superclass in the order it declares.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private ImageTextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.icon.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setUiState((LifecycleOwnerWrapper) variable);
        } else if (10 == variableId) {
            setViewModel((ArtworkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUiState(@Nullable LifecycleOwnerWrapper UiState) {
        this.mPresenter = UiState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ArtworkModel ViewModel) {
        // The model is stored in the inherited mItem field, which is the one executeBindings
        // reads.
        this.mItem = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits under the lock and zeroing them lets setters called during binding
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtworkModel item = this.mItem;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        StyleWrapper titleStyleItem = null;
        Flow thumbnailDetailItem = null;
        StyleWrapper subtitleStyleItem = null;
        ActionBlock actionDetailItem1 = null;
        ItemDetails detailsItem = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // With a null item, all three reads are skipped and detailsItem stays null, so the
            // next check skips as well.
            if (item != null) {
                // read item.getSubtitleStyle()
                subtitleStyleItem = item.getSubtitleStyle();
                // read item.getTitleStyle()
                titleStyleItem = item.getTitleStyle();
                // read item.getDetails()
                detailsItem = item.getDetails();
            }
            if (detailsItem != null) {
                // read item.getDetails().getThumbnail()
                thumbnailDetailItem = detailsItem.getThumbnail();
                // read item.getDetails().getAction()
                actionDetailItem1 = detailsItem.getAction();
            }
        }
        // For example, setUiState alone sets 0x2, which passes 0x7. All five adapters then rerun
        // with the stored model's values and the new presenter.
        if ((dirtyFlags & 0x7L) != 0) {
            ActionBindingAdapters.bindAction(this.icon, actionDetailItem1, presenter);
            TileBindings.applyTileImage(this.thumbnail, thumbnailDetailItem, presenter);
            TileLayouts.bindMetaTile(this.rootLayout, item, presenter);
            // The title adapter receives the thumbnail flow read from the details as well as the
            // title style.
            TileBindings.applyTileText(this.title, titleStyleItem, thumbnailDetailItem, presenter);
            BindingAdapters.bindText(this.subtitle, subtitleStyleItem, presenter);
        }
    }
}
