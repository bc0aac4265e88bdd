/*
 * Binds an artwork item to a row of five views: an image driven by the item's main action, a start
 * icon, title and subtitle texts, and the root layout. setItem and setViewModel store their value,
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under lock,
 * walks from the item to its details, and hands each value plus the view state to a binding
 * adapter. All bits share one mask, so any change redraws every view.
 */
package app.ui.binding2;

import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import viewmodel.ActionBlock;
import app.icons.TileBindings;
import app.promo.ui.TileLayouts;
import ui.style.StyleWrapper;
import flow.Flow;
import ui.ArtworkModel;
import ui.ItemDetails;

public class ImageRowBinding extends ToolbarBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bits: 0x1 item, 0x2 view model, 0x4 full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ImageRowBinding(@androidx.annotation.Nullable
                           androidx.databinding.DataBindingComponent bindingComponent,
                           @androidx.annotation.NonNull
                           android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setItem(@androidx.annotation.Nullable
                        ArtworkModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@androidx.annotation.Nullable
                             LifecycleOwnerWrapper viewModel) {
        // The value is kept in the superclass field viewState, which executeBindings reads back.
        this.viewState = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArtworkModel item = this.item;
        LifecycleOwnerWrapper viewState = this.viewState;
        StyleWrapper cardSubtitle = null;
        ItemDetails detailInfo = null;
        StyleWrapper cardTitle = null;
        ActionBlock mainAction = null;
        Flow detailInfoStartIcon = null;

        // A null item leaves caption, title and details null, and null details leave the start
        // icon and main action null. The adapters then receive nulls rather than being skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            // read item
            if (item != null) {
                // read item.getSubtitle()
                cardSubtitle = item.getCaption();
                // read item.getTitle()
                cardTitle = item.getTitle();
                // read item.getDetails()
                detailInfo = item.getDetails();
            }


            // read item.getDetails()
            if (detailInfo != null) {
                // read item.getDetails().getStartIcon()
                detailInfoStartIcon = detailInfo.getStartIcon();
                // read item.getDetails().getMainAction()
                mainAction = detailInfo.getMainAction();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ActionBindingAdapters.bindImage(this.imageView, mainAction, viewState);
            // The start icon is used twice: as the icon image and as an extra input to the title
            // text adapter.
            TileBindings.applyTileImage(this.iconView, detailInfoStartIcon, viewState);
            // The root layout receives the whole item, not a single field of it.
            TileLayouts.bindMetaTile(this.root, item, viewState);
            TileBindings.applyTileText(this.titleView, cardTitle, detailInfoStartIcon, viewState);
            BindingAdapters.bindText(this.subtitleView, cardSubtitle, viewState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor).
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // Ids 10 and 11 are the ones the two setters report through notifyPropertyChanged; any
        // other id returns false.
        if (10 == variableId) {
            setItem((ArtworkModel) variable);
        } else if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ImageRowBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Array positions: 0 is the root, 1 and 4 are the images, and 2 and 3 are the texts. The
        // root field holds the cast array entry, while setRootTag receives the constructor's View
        // parameter of the same name. invalidateAll then schedules the first full bind.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
