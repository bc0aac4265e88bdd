/*
 * Binds a poster tile. The item supplies the title and subtitle styles and the thumbnail's action,
 * the handler goes to every item adapter, and a StripTheme-typed presenter feeds four
 * PromoBindings calls on the thumbnail, root and both texts. The setters write superclass fields
 * whose names do not match the variables: the item goes to posterViewModel, the handler to
 * userModel and the presenter to contentDetails. Each setter sets one dirty bit and requests a
 * rebind, and executeBindings takes and clears the bits and runs only the groups whose masks they
 * hit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PosterCardBinding extends ThumbnailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no includes and no id lookups, so every view is found through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PosterCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the four slots, 0 is the root layout, 3 is the thumbnail, and 1 and 2 are the two
        // text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PosterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.thumbnailImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Sets 0x8, which passes both masks 0xb and 0xc, so the first pass applies the item,
        // handler and theme groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 11 and 14 select the item, the handler and the presenter; other ids return
        // false.
        if (10 == variableId) {
            setItem((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (14 == variableId) {
            setPresenter((app.strip.StripTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ui.ArtworkModel Item) {
        this.posterViewModel = Item;
            synchronized(this) {
                // Bit 0x1 is only in mask 0xb, so the item group runs again and the theme group
                // does not.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.userModel = Handler;
            synchronized(this) {
                // Bit 0x2 is only in mask 0xb. A new handler rebinds the item adapters but not the
                // PromoBindings calls, which do not take it.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
    }
    public void setPresenter(@Nullable app.strip.StripTheme Presenter) {
        this.contentDetails = Presenter;
            synchronized(this) {
                // Bit 0x4 is only in mask 0xc, so a new presenter reapplies only the four
                // PromoBindings calls.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so setters called during this pass
            // mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.ArtworkModel model = this.posterViewModel;
        binding.LifecycleOwnerWrapper handler = this.userModel;
        app.strip.StripTheme component = this.contentDetails;

        ui.ItemDetails modelDetails = null;
        ui.style.StyleWrapper modelSubtitleStyle = null;
        ui.style.StyleWrapper modelTitleStyle = null;
        viewmodel.ActionBlock modelDetailsAction = null;

        // Example: flags 0x4 give 0x4 & 0xb = 0, so the model reads and item adapters are skipped,
        // while 0x4 & 0xc = 0x4 runs the theme group.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.subtitleStyle
                    modelSubtitleStyle = model.getSubtitleStyle();
                    // read model.titleStyle
                    modelTitleStyle = model.getTitleStyle();
                    // read model.details
                    modelDetails = model.getDetails();
                }


                // A null item or null details leaves the action null, and bindAction still
                // receives that null.
                if (modelDetails != null) {
                    // read model.details.action
                    modelDetailsAction = modelDetails.getAction();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The same presenter goes to the thumbnail, the root layout and both text views; a
                // null presenter is passed through as is.
                app.icons.PromoBindings.applyIconTint(this.thumbnailImage, component);
                app.icons.PromoBindings.applyViewMoreBackground(this.rootLayout, component);
                app.icons.PromoBindings.applyTextOnDark(this.titleText, component);
                app.icons.PromoBindings.applyTextOnDark(this.subtitleText, component);
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // The root layout receives the whole item model, not one of its parts, together
                // with the handler.
                binding.ActionBindingAdapters.bindAction(this.thumbnailImage, modelDetailsAction, handler);
                // bindMeta
                app.promo.ui.TileLayouts.bindMetaTile(this.rootLayout, model, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.titleText, modelTitleStyle, handler);
                // bindStyle
                binding.BindingAdapters.bindStyle(this.subtitleText, modelSubtitleStyle, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
