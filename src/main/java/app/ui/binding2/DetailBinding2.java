/*
 * Binds a program detail screen to a ProgramData item and a presenter. setItem and setPresenter
 * store their value, OR in dirty bit 1 or 2 and request a rebind, while invalidateAll sets bit 8.
 * When any of those bits is set, executeBindings reads twelve values from the item. It pushes each
 * value, with the presenter, through a helper that binds one view: images, texts, a button row,
 * the favorite button and two floating action buttons. The views are resolved once in the
 * constructor from the array that mapBindings fills.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.BlockUiState;
import binding.ButtonBinder;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.content.model.ProgramData;
import app.icons.ButtonBindings;
import app.icons.CropImageBindings;
import app.icons.ImageBindings;
import app.imageflow.TextStyles;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;
import com.tv5.android.ui.FavoriteButton;

public class DetailBinding2 extends FullPlayerBindingBase {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    static {
        // Slots 12 to 15 are views found only by id; the lower slots hold the root and the views
        // that executeBindings writes to.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gradient, 12);
        VIEW_IDS.put(R.id.top_logo, 13);
        VIEW_IDS.put(R.id.broadcast_logo_box, 14);
        VIEW_IDS.put(R.id.buttons, 15);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bits 1, 2 and 8 are the only ones set in this class, so the mask below is 0xb, which is 1 +
     * 2 + 8.
     */
    private long dirtyFlags = -1L;

    public DetailBinding2(DataBindingComponent bindingComponent,final View root) {
        // Sixteen slots, matching indices 0 to 15 read in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private DetailBinding2(final DataBindingComponent bindingComponent,
                           final View root,
                           final Object[] bindings) {
        // Fifteen slots go to the parent in its parameter order rather than slot order; slot 0,
        // the root ConstraintLayout, is kept here.
        super(bindingComponent,
                root,
                0,
                (CropImageView) bindings[1]/* backgroundView */,
                (LinearLayout) bindings[14]/* broadcastLogoBox */,
                (LinearLayout) bindings[15]/* buttons */,
                (ImageView) bindings[5]/* posterView */,
                (EllipsizingTextView) bindings[8]/* titleView */,
                (TextView) bindings[7]/* subtitleView */,
                (LinearLayout) bindings[6]/* actionButtons */,
                (FavoriteButton) bindings[10]/* favoriteButton */,
                (ImageView) bindings[12]/* gradientOverlay */,
                (ImageView) bindings[3]/* logoView */,
                (ExtendedFloatingActionButton) bindings[9]/* extendedFab */,
                (FloatingActionButton) bindings[11]/* fab */,
                (View) bindings[2]/* titleLabel */,
                (ImageView) bindings[13]/* topLogo */,
                (View) bindings[4]/* detailsLabel */);

        // Each of the eleven views that executeBindings writes to has its tag cleared, along with
        // the root; the four id-only views are left untouched.
        this.backdrop.setTag(null);
        this.posterImage.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        this.actions.setTag(null);
        this.favoriteButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playFab.setTag(null);
        this.fab.setTag(null);
        this.scrim.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        // Sets bit 8 and requests the first pass, so the views are bound once even before any
        // variable arrives.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 8 alone; since 0xb includes 8, the next pass still
            // re-reads and rebinds everything.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 10 goes to setItem, 11 to setPresenter and 9 to setFavorite; each cast throws
        // ClassCastException if the value has the wrong type for its id.
        if (10 == variableId) {
            this.setItem((ProgramData) variable);
        } else if (11 == variableId) {
            this.setPresenter((LifecycleOwnerWrapper) variable);
        } else if (9 == variableId) {
            this.setFavorite((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are snapshotted and cleared under the lock, so a setter running meanwhile marks
        // a fresh pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProgramData itemItem = this.mProgramData;
        LifecycleOwnerWrapper itemPresenter = this.mLifecycleOwner;
        Boolean itemFavorite = null;
        ImageViewModel itemItemPoster = null;
        BindingText itemItemTitle = null;
        BindingText itemItemDetailsText = null;
        BindingText itemItemSubtitle = null;
        BindingText itemHeadline = null;
        TextStyles itemTextStyles = null;
        ImageViewModel itemItemLogo = null;
        ActionModel itemFavoriteAction = null;
        ActionModel itemItemLeftButton = null;
        ActionModel itemPrimaryAction = null;
        BlockUiState itemButtonState = null;

        // For example, setPresenter alone leaves the flags at 2, and 2 & 0xb = 2, so the whole
        // item is re-read even though only the presenter changed.
        if (((dirtyFlags & 0xbL) != 0L)) {
            // With a null item every value stays null, yet every binder below still runs and
            // receives those nulls.
            if (itemItem != null) {
                // read item.poster
                itemItemPoster = itemItem.getPoster();
                // read item.favorite
                itemFavorite = itemItem.isFavorite();
                // read item.title
                itemItemTitle = itemItem.getTitle();
                // read item.primaryAction
                itemPrimaryAction = itemItem.getPrimaryAction();
                // read item.favoriteAction
                itemFavoriteAction = itemItem.getFavoriteAction();
                // read item.detailsText
                itemItemDetailsText = itemItem.getDetailsText();
                // read item.buttonState
                itemButtonState = itemItem.getButtonState();
                // read item.leftButton
                itemItemLeftButton = itemItem.getLeftButton();
                // read item.subtitle
                itemItemSubtitle = itemItem.getSubtitle();
                // read item.headline
                itemHeadline = itemItem.getHeadline();
                // read item.textStyles
                itemTextStyles = itemItem.getTextStyles();
                // read item.logo
                itemItemLogo = itemItem.getLogo();
            }
        }

        if ((dirtyFlags & 0xbL) != 0L) {
            // The backdrop is driven by the item's text styles and its favorite flag, not by an
            // image model.
            CropImageBindings.applyImage(this.backdrop, itemTextStyles, itemFavorite, itemPresenter);
            ImageBindings.bindImageView(this.posterImage, itemItemPoster, itemPresenter, null, null);
            BindingAdapters.bindText(this.description, itemHeadline, itemPresenter);
            BindingAdapters.bindText(this.title, itemItemSubtitle, itemPresenter);
            ButtonBinder.bindButton(this.actions, itemButtonState, itemPresenter);
            // The favorite button is bound from the favorite action model.
            ButtonBindings.bindFavoriteButton(this.favoriteButton, itemFavoriteAction, itemPresenter);
            ImageBindings.bindImageView(this.closeButton, itemItemLogo, itemPresenter, null, null);
            // The left-button action feeds the extended FAB and the primary action feeds the plain
            // FAB.
            ButtonBindings.bindExtendedFab(this.playFab, itemItemLeftButton, itemPresenter);
            ButtonBindings.bindFab(this.fab, itemPrimaryAction, itemPresenter);
            BindingAdapters.bindText((TextView) this.scrim, itemItemTitle, itemPresenter);
            BindingAdapters.bindText((TextView) this.divider, itemItemDetailsText, itemPresenter);
        }
    }

    public void setFavorite(@Nullable final Boolean favorite) {
        this.mFavorite = favorite;
    }

    public void setItem(@Nullable final ProgramData item) {
        this.mProgramData = item;
        synchronized(this) {
            // The bit is ORed in under the lock, so a pending presenter bit 2 is kept.
            // notifyPropertyChanged(10) then informs registered callbacks, and requestRebind
            // schedules executeBindings.
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(@Nullable LifecycleOwnerWrapper presenter) {
        this.mLifecycleOwner = presenter;
        synchronized(this) {
            // The OR keeps a pending item bit 1, so one pass handles both changes.
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
}
