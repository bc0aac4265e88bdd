/*
 * Binds a card item to a poster card: a main icon, start and end icons, title and subtitle texts,
 * and a button binding on the root layout fed by the item's details. This binding tracks one
 * observable child (localFieldCount 1): onFieldChange routes changes of local field 0 to
 * onChildChanged, which only marks a dirty bit. setCardItem and setViewModel also set bits and
 * request a rebind. executeBindings takes and clears the bits under lock before reading the item's
 * fields.
 */
package app.ui.binding2;

import binding.BindingAdapters;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import we.ButtonModel;
import app.icons.ImageBindings;
import app.icons.TileBindings;
import ui.style.StyleWrapper;
import flow.Flow;
import ui.ArtworkModel;
import ui.ItemDetails;

public class PosterCardBinding5 extends HeaderBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    /**
     * Bits: 0x1 child change, 0x2 card item, 0x4 view model and 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PosterCardBinding5(@androidx.annotation.Nullable
                              androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull
                              android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Only childId 0 counts: it sets bit 0x1 and returns true. Any other id returns false and
     * leaves the flags alone. No rebind is requested here; the result goes back through
     * onFieldChange to the base class.
     */
    private boolean onChildChanged(ActionBinding child, int childId) {
        if (childId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setCardItem(@androidx.annotation.Nullable
                            ArtworkModel cardItem) {
        // The card item is kept in the superclass field item, and the view model below in
        // presenter.
        this.item = cardItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(@androidx.annotation.Nullable
                             LifecycleOwnerWrapper viewModel) {
        this.presenter = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        LifecycleOwnerWrapper presenter = this.presenter;
        ButtonModel detailInfoEndIcon = null;
        StyleWrapper boxPrimaryCardTitleText = null;
        ItemDetails detailInfo = null;
        StyleWrapper boxSecondaryCardTitleText = null;
        ButtonModel cardItemIcon = null;
        Flow detailInfoStartIcon = null;

        // 0xe covers card item, view model and invalidation but not 0x1, so the child bit set by
        // onChildChanged matches neither block. Example: setViewModel alone leaves 0x4, which
        // matches, and every view is redrawn with the current item.
        if ((dirtyFlags & 0xeL) != 0) {

            // read cardItem
            if (item != null) {
                // read cardItem.getIcon()
                cardItemIcon = item.getIcon();
                // read cardItem.getSubtitle()
                boxSecondaryCardTitleText = item.getCaption();
                // read cardItem.getTitle()
                boxPrimaryCardTitleText = item.getTitle();
                // read cardItem.getDetails()
                detailInfo = item.getDetails();
            }


            // read cardItem.getDetails()
            if (detailInfo != null) {
                // read cardItem.getDetails().getEndIcon()
                detailInfoEndIcon = detailInfo.getEndIcon();
                // read cardItem.getDetails().getStartIcon()
                detailInfoStartIcon = detailInfo.getStartIcon();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null item or null details reaches these adapters as null values; the calls are not
            // skipped.
            ImageBindings.bindImageView(this.iconView, cardItemIcon, presenter, null, null);
            TileBindings.applyTileImage(this.startIcon, detailInfoStartIcon, presenter);
            // The end icon is the only image bound with CENTER_INSIDE scaling; the other image
            // calls pass null there.
            ImageBindings.bindImageView(this.endIcon, detailInfoEndIcon, presenter, null, android.widget.ImageView.ScaleType.CENTER_INSIDE);
            // The whole details object, not one of its fields, drives the root layout's button
            // binding.
            ButtonBinder.bind(this.root, detailInfo, presenter);
            TileBindings.applyTileText(this.titleView, boxPrimaryCardTitleText, detailInfoStartIcon, presenter);
            BindingAdapters.bindText(this.subtitleView, boxSecondaryCardTitleText, presenter);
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
            // Replaces the flags with 0x8, which the 0xe mask matches, so the next pass binds
            // every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 given to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChildChanged((ActionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCardItem((ArtworkModel) variable);
        } else if (11 == variableId) {
            setViewModel((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private PosterCardBinding5(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the observed-field count. The fifth view argument is null, so that superclass
        // view has no counterpart in this layout. Array positions 0 to 5 fill the root and the
        // other five views, whose tags are cleared before invalidateAll schedules the first bind.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
