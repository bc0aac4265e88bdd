/*
 * Binds product content and a presenter wrapper onto a section with a title action, a second
 * action, a tile recycler list and an included inline info banner. Each setter flags a bit and
 * requests a rebind. executeBindings binds the two actions and the list on any change. It then
 * forwards the presenter and the item's notice into the included banner binding and runs that
 * binding's pending work in the same pass. Invalidation, pending-binding checks and the lifecycle
 * owner are also passed down to the banner, so the two bindings stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

import app.alerts.Notice;
import app.content.model.ProductContent;
import app.graphql.model.TypedContent;
import app.strip.StripTheme;
import app.tiles.TileRecyclerViewKt;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.LifecycleOwnerWrapper;

import java.util.List;

public class ProgramDetailBinding2 extends RecyclerSectionBinding {

    private static final IncludedLayouts includedLayouts;

    static {
        // Declares one include inside the view at slot 0: the view_inline_info_banner layout takes
        // slot 4 of the 6-slot array. As a result, the constructor finds a binding object there
        // rather than a plain view.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0
                , new String[]{"view_inline_info_banner"}
                , new int[]{4}
                , new int[]{R.layout.view_inline_info_banner});
    }

    private static final SparseIntArray viewIdsToIndex;

    static {
        // The guideline is found by id only, at slot 5.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.guideline, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * The banner's own binding. This binding feeds it and triggers its rebinds.
     */
    private final IconTextBinding2 includedBanner;
    /**
     * Bit 1 marks the item, bit 2 the presenter and bit 4 a full invalidation. The initial -1
     * lasts until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProgramDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    public void setItem(ProductContent viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(LifecycleOwnerWrapper wrapper) {
        this.uiState = wrapper;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductContent viewModel = this.viewModel;
        LifecycleOwnerWrapper wrapper = uiState;

        Notice notice = null;
        ActionModel heading = null;
        StripTheme theme = null;
        List models = null;
        TypedContent typedContent = null;
        // Mask 7 covers any change, mask 5 covers the item or invalidation, and mask 6 covers the
        // presenter or invalidation.
        long longValue = dirtyFlags & 7L;
        ActionModel title = null;
        if (longValue != 0L) {

            if (viewModel != null) {
                typedContent = viewModel.getContentType();

                theme = viewModel.getMetadata();
                // The season picker under the strip's title.
                title= viewModel.getAction();
                models = viewModel.getItems();
                heading = viewModel.getTitle();

            }
            // The notice is read only under mask 5, and the banner's item is set only under that
            // same mask, so a null notice on a presenter-only pass is never passed on.
            if (((dirtyFlags & 5L) != 0L) && (viewModel != null)) {
                notice = viewModel.getNotice();
            }
        }

        if (longValue != 0L){
            ActionBindingAdapters.bindAction(titleView,heading,wrapper);
            // Alongside the list items and the presenter, the list setup also receives the item's
            // metadata theme and its content type.
            TileRecyclerViewKt.setupTileList(recyclerView, models, wrapper,
                    theme, typedContent);
            ActionBindingAdapters.bindAction(subtitleView,title,wrapper);

        }


        // Example: flags 2 pass only the wrapper to the banner. After invalidateAll, flags 4 pass
        // both the wrapper and the notice, and the notice may be null.
        if ((dirtyFlags & 6L) != 0L) {
            includedBanner.setViewModel(wrapper);
        }
        if ((dirtyFlags & 5L) != 0L) {

            includedBanner.setItem(notice);
        }
        // Runs on every pass, so changes set on the banner above, or pending inside it, are
        // applied now.
        executeBindingsOn(includedBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the banner still needs a pass.
        if (includedBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Without this, the banner would skip its own full rebind after a reset of this binding.
        includedBanner.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner gets the same owner, so any LiveData it observes follows the same lifecycle.
        includedBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setItem((ProductContent) variable);
                return true;
            case 11:
                setPresenter((LifecycleOwnerWrapper) variable);
                return true;
        }
        return false;
    }

    private ProgramDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (Guideline) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers the banner as a contained binding of this one. The tag is not cleared because
        // slot 4 holds a binding, not a view.
        this.includedBanner = (IconTextBinding2) bindings[4];
        setContainedBinding(this.includedBanner);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
