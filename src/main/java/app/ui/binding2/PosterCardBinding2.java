/*
 * Binds a poster card to a card model and an action handler. The card supplies an image, an icon,
 * favorite, label and play actions, and a title text, and each goes through a binding helper
 * together with the handler. Either setter stores its value, sets one dirty bit and requests a
 * rebind, and executeBindings rebinds all six bound views whenever any bit is set. Nothing is
 * observed, so edits inside the card model show only after setListItem runs again or the binding
 * is invalidated.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.model.CardModel;
import app.icons.ButtonBindings;
import app.icons.ImageBindings;
import app.imageflow.TextStyles;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;

public class PosterCardBinding2 extends ShapeableCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // No included layouts; slot 7 of the eight slots holds the buttons container, which is
        // found by id.
        INCLUDES = null;
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.buttons, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PosterCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private PosterCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , null
            , (com.tv5.android.ui.FavoriteButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.tv5.android.ui.EllipsizingTextView) bindings[3]
            );
        // Tags are cleared on the six bound views and the root; the buttons container in slot 7 is
        // left as is.
        this.cardImage.setTag(null);
        this.iconView.setTag(null);
        this.favoriteButton.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 list item, 0x2 presenter, 0x4 everything.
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
        // Id 10 takes the card model and 11 the handler, the same ids the setters notify; any
        // other id returns false.
        if (10 == variableId) {
            setListItem((CardModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The card model goes into the base class's cardModel field, which executeBindings reads.
     */
    public void setListItem(CardModel ListItem) {
        this.cardModel = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * The handler goes into actionHandler, and every bind helper below receives it.
     */
    public void setPresenter(LifecycleOwnerWrapper Presenter) {
        this.actionHandler = Presenter;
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
        // Snapshot and reset under the lock, so a setter called mid-pass marks bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextStyles listItemImage = null;
        ActionModel listItemPlayAction = null;
        ImageViewModel listItemIcon = null;
        ActionModel listItemLabelAction = null;
        CardModel listItem = cardModel;
        BindingText listItemTitleText = null;
        LifecycleOwnerWrapper actionHandler = this.actionHandler;
        ActionModel listItemFavoriteAction = null;

        // 0x7 covers every bit, so a change to either variable rereads the whole card. Example:
        // after setPresenter alone the flags are 0x2, and 0x2 & 0x7 is 2, so all six views rebind
        // with the new handler. A null card leaves every model null, and each view is then bound
        // with null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (listItem != null) {
                    listItemPlayAction = listItem.getPlayAction();
                    listItemImage = listItem.getImage();
                    listItemFavoriteAction = listItem.getFavoriteAction();
                    listItemIcon = listItem.getIcon();
                    listItemLabelAction = listItem.getLabelAction();
                    listItemTitleText = listItem.getTitleText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.bindImageWithTransform(this.cardImage, listItemImage, actionHandler, null);
            ImageBindings.bindImageView(this.iconView, listItemIcon, actionHandler, null, null);
            ButtonBindings.bindFavoriteButton(this.favoriteButton, listItemFavoriteAction, actionHandler);
            ActionBindingAdapters.bindTextAction(this.subtitleView, listItemLabelAction, actionHandler);
            ButtonBindings.bindFab(this.playButton, listItemPlayAction, actionHandler);
            BindingAdapters.bindText(this.descriptionView, listItemTitleText, actionHandler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
