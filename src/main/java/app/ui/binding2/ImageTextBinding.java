/*
 * Binds an image and two text views from an ArtworkModel, using a lifecycle wrapper and an
 * optional Picasso transformation for the image. The setters mark bit 1 for the model, bit 2 for
 * the wrapper and bit 4 for the transformation, and invalidateAll marks bit 8. executeBindings
 * takes the bits under a lock and tests them against two masks. A transformation change reloads
 * only the image, while a model, wrapper or full invalidation change reloads the image and both
 * texts.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.icons.ImageBindings;
import we.ButtonModel;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;
import ui.style.StyleWrapper;

public class ImageTextBinding extends DividerBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null, like includes, so all three children are found by binding tag.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 8.
     */
    private long dirtyFlags = -1L;

    /**
     * Four slots: the root at 0 and the three child views at 1 to 3.
     */
    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds)
        );
    }

    public void setCardContent(ArtworkModel artworkModel) {
        this.mModel = artworkModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setScreenState(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mViewModel = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The transformation is passed to the image helper as its fourth argument on the next pass.
     */
    public void setImageRequest(com.squareup.picasso.Transformation target) {
        this.mImageTarget = target;
        synchronized (this) {
            // Bit 4 lies outside the 0xB text mask, so this setter triggers only the image rebind.
            dirtyFlags |= 4;
        }
        // 15 is the id that setVariable routes to this setter.
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0;
        synchronized (this) {
            dirtyflags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ArtworkModel artworkModel = this.mModel;
        LifecycleOwnerWrapper viewModel = this.mViewModel;
        com.squareup.picasso.Transformation imageTarget = this.mImageTarget;
        ButtonModel topViewValueImage = null;
        StyleWrapper middleViewStyle = null;
        StyleWrapper bottomViewStyle = null;

        // 0xF means any bit reloads the image chain. The image stays null when the model is null.
        if ((dirtyflags & 0xFL) != 0) {
            // the text styles are only read when the model or screen state changed
            if ((dirtyflags & 0xBL) != 0 && artworkModel != null) {
                bottomViewStyle = artworkModel.getDetail();
                middleViewStyle = artworkModel.getTitle();
            }
            if (artworkModel != null) {
                topViewValueImage = artworkModel.getImage();
            }
        }
        if ((dirtyflags & 0xFL) != 0) {
            // bind topView
            ImageBindings.bindImageView((ImageView) topView, topViewValueImage, viewModel, imageTarget, null);
        }
        // Example: after setImageRequest the flags are 4. 4 & 0xF = 4, so the image rebinds with
        // the new transformation, while 4 & 0xB = 0, so both texts keep their current binding.
        // After invalidateAll the flags are 8, which meets both masks.
        if ((dirtyflags & 0xBL) != 0) {
            // bind middleView
            BindingAdapters.bindText((TextView) middleView, middleViewStyle, viewModel);
            // bind bottomView
            BindingAdapters.bindText((TextView) bottomView, bottomViewStyle, viewModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts here, including the transformation-only bit 4.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing, but 8 passes both the 0xF and 0xB masks, so every view
            // rebinds.
            this.dirtyFlags = 8;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observed field can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10, 11 and 15 match the three setters; any other id returns false.
        if (10 == variableId) {
            setCardContent((ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setScreenState((LifecycleOwnerWrapper) variable);
        }
        else if (15 == variableId) {
            setImageRequest((com.squareup.picasso.Transformation) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private ImageTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The three children are passed as plain Views and cast to ImageView or TextView in
        // executeBindings. A widget of another type in these slots would throw a
        // ClassCastException during binding.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[1],
                (View) bindings[3],
                (View) bindings[2]
        );
        // Clears the tags mapBindings used to find each view. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full pass.
        topView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        middleView.setTag(null);
        bottomView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
