/*
 * Binds a detail header layout to a card model and an action handler. The two setters store their
 * value, set a dirty bit and request a rebind. `invalidateAll` sets a separate bit so that the
 * first pass binds everything even before any variable is set. `executeBindings` later takes and
 * clears the dirty mask under the instance lock. It then reads the card's artwork, icon, title,
 * secondary action, description, favorite action and play action, and passes each one to its
 * adapter together with the handler.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tv5.android.ui.EllipsizingTextView;
import com.tv5.android.ui.FavoriteButton;

public class DetailHeaderBinding2 extends ShapeableCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The buttons container has no binding expression. Registering its id lets `mapBindings`
        // find it by id and store it in slot 8, which is then passed to the superclass.
        viewIds.put(R.id.buttons, 8);
    }

    /**
     * All bits are set until the constructor's `invalidateAll` narrows the value to 0x4. Bit 0x1
     * marks the card model, 0x2 the handler and 0x4 a full rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public DetailHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: the root in slot 0, the seven bound views in slots 1 to 7, and
        // the buttons container in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private DetailHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[2]
            , (EllipsizingTextView) bindings[4]
            , (FavoriteButton) bindings[7]
            , (TextView) bindings[5]
            , (FloatingActionButton) bindings[6]
            , (EllipsizingTextView) bindings[3]
            );
        // Clears the binding tags that `mapBindings` used to locate each view, so the views' tags
        // are free again.
        this.cardImage.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.favoriteButton.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playButton.setTag(null);
        this.descriptionView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with the
                // full-rebind bit. Because every check in `executeBindings` tests against 0x7, all
                // views are still rebound.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the only things that start a rebind are the
        // setters and `invalidateAll`.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 routes to the card model and id 11 to the handler. A null passes through the
            // cast, but a value of the wrong type throws `ClassCastException`.
            if (10 == variableId) {
                setHeaderModel((CardModel) variable);
            }
            else if (11 == variableId) {
                setCallback((LifecycleOwnerWrapper) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHeaderModel(@Nullable CardModel HeaderModel) {
        // The field is written before the bit is set. Several setter calls before the pass
        // therefore collapse into one rebind that reads the latest values.
        this.cardModel = HeaderModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable LifecycleOwnerWrapper Callback) {
        this.actionHandler = Callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. If a setter runs while views are
            // being bound, it sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardModel headerModel = this.cardModel;
        LifecycleOwnerWrapper actionHandler = this.actionHandler;
        TextStyles headerModelArtwork = null;
        BindingText headerModelDescription = null;
        ActionModel headerModelFavoriteAction = null;
        ActionModel headerModelPlayAction = null;
        ImageViewModel headerModelIcon = null;
        BindingText headerModelTitle = null;
        ActionModel headerModelSecondaryAction = null;

        // When the model is null, every part stays null, and the adapters below still run and
        // receive those nulls.
        if ((dirtyFlags & 0x7L) != 0 && headerModel != null) {
            headerModelArtwork = headerModel.getArtwork();
            headerModelDescription = headerModel.getDescription();
            headerModelFavoriteAction = headerModel.getFavoriteAction();
            headerModelPlayAction = headerModel.getPlayAction();
            headerModelIcon = headerModel.getIcon();
            headerModelTitle = headerModel.getTitle();
            headerModelSecondaryAction = headerModel.getSecondaryAction();
        }
        // Each bit is tested against the same 0x7 mask, so any change rebinds all seven views. For
        // example, calling only `setCallback` gives mask 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.bindImageWithTransform(this.cardImage, headerModelArtwork, actionHandler, null);
            ImageBindings.bindImageView(this.iconView, headerModelIcon, actionHandler, null, null);
            BindingAdapters.bindText(this.titleView, headerModelTitle, actionHandler);
            ButtonBindings.bindFavoriteButton(this.favoriteButton, headerModelFavoriteAction, actionHandler);
            ActionBindingAdapters.bindActionText(this.subtitleView, headerModelSecondaryAction, actionHandler);
            ButtonBindings.bindFab(this.playButton, headerModelPlayAction, actionHandler);
            BindingAdapters.bindText(this.descriptionView, headerModelDescription, actionHandler);
        }
    }
}
