/*
 * Binds a playlist row: a root ConstraintLayout with a thumbnail, a tile RecyclerView and title
 * and subtitle texts, driven by a PlaylistModel and a presenter. Each setter sets one dirty bit
 * and requests a rebind. executeBindings takes and clears the bits, reads all model properties
 * together, and applies background and text colours only when the model changes, while the
 * thumbnail, list and text bindings also re-run on a presenter change. Featured models get the
 * large progress style on the thumbnail; the rest get null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class DetailBinding extends PlaylistItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 is the model, 0x2 the presenter and 0x4 a full refresh; 0x8 and 0x10 are only set on
     * the local copy during a pass, from isFeatured.
     */
    private long dirtyFlags = -1;

    public DetailBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 start value with 0x4, which both masks in executeBindings
        // include, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 10 routes to setViewModel and 11 to setPresenter; any other id returns false and
        // changes nothing.
        if (10 == variableId) {
            setViewModel((app.content.model.PlaylistModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(app.content.model.PlaylistModel ViewModel) {
        // Stored in mPlaylistModel; bit 0x1 matches both masks 0x7 and 0x5, so colours and content
        // all rebind.
        this.mPlaylistModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        // Bit 0x2 matches mask 0x7 only, so a presenter change rebinds thumbnail, list and texts
        // but leaves background and text colours alone.
        this.mItemHandler = Presenter;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.content.model.PlaylistModel viewModel = mPlaylistModel;
        boolean viewModelIsFeatured = false;
        binding.LifecycleOwnerWrapper presenter = mItemHandler;
        List viewModelItems = null;
        app.graphql.model.TypedContent viewModelTypedContent = null;
        binding.BindingText viewModelBindingText = null;
        binding.ActionModel viewModelTitle = null;
        app.strip.StripTheme viewModelStrip = null;
        com.squareup.picasso.Transformation presenterThumbnailInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model every value keeps its default: not featured, with null strip,
                // content, texts and items.
                if (viewModel != null) {
                    // read viewModel.isFeatured
                    viewModelIsFeatured = viewModel.isFeatured();
                    // read viewModel.strip
                    viewModelStrip = viewModel.getStrip();
                    // read viewModel.typedContent
                    viewModelTypedContent = viewModel.getTypedContent();
                    // read viewModel.bindingText
                    viewModelBindingText = viewModel.getBindingText();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
            // These bits only record which branch of the featured choice applied; they are set on
            // the local copy, are not stored back, and neither later mask tests them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsFeatured) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isFeatured ? ProgressStyles.INSTANCE.largeStyle : null
                presenterThumbnailInfo = ((viewModelIsFeatured) ? (app.progress.ProgressStyles.INSTANCE.getLargeStyle()) : (null));
        }
        // Mask 0x5 (model or full refresh): background from the model and both text colours from
        // its strip; with a null model a null strip is passed.
        if ((dirtyFlags & 0x5L) != 0) { 
                app.icons.PromoBindings.applyViewBackground(this.rootLayout, viewModel);
                app.icons.PromoBindings.applyTextColor(this.titleText, viewModelStrip);
                app.icons.PromoBindings.applyInvertedTextColor(this.subtitleText, viewModelStrip);
        }
        if ((dirtyFlags & 0x7L) != 0) { 
                // Mask 0x7 also includes the presenter because each of these adapters takes it as
                // an argument.
                app.icons.ImageBindings.bindViewModel(this.thumbnail, viewModel, presenter, presenterThumbnailInfo);
                app.tiles.TileRecyclerViewKt.setupTileList(this.itemList, viewModelItems, presenter, viewModelStrip, viewModelTypedContent);
                binding.BindingAdapters.bindText(this.titleText, viewModelBindingText, presenter);
                binding.ActionBindingAdapters.bindAction(this.subtitleText, viewModelTitle, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isFeatured ? ProgressStyles.INSTANCE.largeStyle : null
        flag 4 (0x10L): viewModel.isFeatured ? ProgressStyles.INSTANCE.largeStyle : null
    flag mapping end*/
}
