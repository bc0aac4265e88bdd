/*
 * Binds a card with an image, two captions and its root layout to a card model and a handler. It
 * uses the same dirty-bit scheme: the setters set 0x1 and 0x2, `invalidateAll` sets 0x4, and
 * `executeBindings` takes and clears the mask before binding. The icon, title and description are
 * read from the model. The root layout is handed the whole model and the handler through
 * `MetaBannerBinder`.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import app.content.model.CardModel;
import app.icons.ImageBindings;
import app.promo.ui.MetaBannerBinder;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

import com.tv5.android.ui.EllipsizingTextView;

public class EllipsizingCardBinding extends CaptionPairBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The view with id `more` has no binding expression. It lands in slot 4 and is passed to
        // the superclass, but nothing here binds it.
        viewIds.put(R.id.more, 4);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public EllipsizingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: the root in slot 0, three tagged views in slots 1 to 3, and the
        // id-only view in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private EllipsizingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EllipsizingTextView) bindings[3]
            , (ImageView) bindings[4]
            , (EllipsizingTextView) bindings[2]
            );
        // Clears the lookup tags that `mapBindings` relied on.
        this.leftImage.setTag(null);
        this.leftCaption.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightCaption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the pending bits rather than adding to them. 0x4 is still inside
                // the 0x7 mask, so everything is rebound.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 10 expects a `CardModel` and id 11 a `LifecycleOwnerWrapper`. Any other id
            // returns false and leaves the binding untouched.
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
        // The model is kept in the superclass field `mListItem`, which `executeBindings` reads at
        // pass time, not at call time.
        this.mListItem = HeaderModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setCallback(@Nullable LifecycleOwnerWrapper Callback) {
        this.mPresenter = Callback;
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
            // The mask is copied and cleared in one locked step, so a setter running during the
            // pass schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardModel listItem = this.mListItem;
        LifecycleOwnerWrapper presenter = this.mPresenter;
        BindingText listItemDescription = null;
        ImageViewModel listItemIcon = null;
        BindingText listItemTitle = null;

        // With a null model, the icon, title and description all stay null and are still handed to
        // the adapters.
        if ((dirtyFlags & 0x7L) != 0 && listItem != null) {
            listItemDescription = listItem.getDescription();
            listItemIcon = listItem.getIcon();
            listItemTitle = listItem.getTitle();
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.bindImageView(this.leftImage, listItemIcon, presenter, null, null);
            BindingAdapters.bindText(this.leftCaption, listItemTitle, presenter);
            // This call receives the model itself, which may be null, rather than one of its
            // parts.
            MetaBannerBinder.bindMetaBanner(this.rootLayout, listItem, presenter);
            BindingAdapters.bindText(this.rightCaption, listItemDescription, presenter);
        }
    }
}
