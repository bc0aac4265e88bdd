/*
 * Binds a landscape card. A title, a status image, an availability text and a detail footer come
 * from an ArtworkModel, and an included poster layout gets its own binding that receives the same
 * model and lifecycle wrapper. Bit 1 comes from a field change in that included binding, bit 2
 * from the model, bit 4 from the wrapper and bit 8 from invalidateAll. executeBindings rebinds the
 * four local views on bits 2, 4 or 8 and forwards the model and the wrapper to the included
 * binding under separate masks. It then runs the included binding's pending work on every pass.
 * Pending checks, invalidation and the lifecycle owner are also passed down to the included
 * binding.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.icons.ImageBindings;
import we.ButtonModel;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;
import ui.style.StyleWrapper;

import ca.tv5.video.R;

public class LandscapeCardBinding extends ProgressItemBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // One include of layout_landscape_poster sits inside the view at slot 0, and its binding
        // is stored at slot 5 of the six-slot array.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
                0,
                new String[] {"layout_landscape_poster"},
                new int[] {5},
                new int[] {R.layout.layout_landscape_poster}
        );
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    /**
     * Six slots: the root at 0, the four local views at 1 to 4, and the included binding at 5.
     */
    public LandscapeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds)
        );
    }

    /**
     * Reached through onFieldChange for local field 0. Only field id 0 marks bit 1 and returns
     * true; any other id is reported as not handled.
     */
    private boolean onPosterChanged(ProgressItemBinding3 progressContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public void setCardContent(ArtworkModel artworkModel) {
        this.mModel = artworkModel;
        synchronized (this) {
            // Bit 2 meets the 0xE and 0xA masks, so the texts and the included binding's model
            // update, but setUiState is not called.
            dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setScreenState(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mViewModel = lifecycleOwnerWrapper;
        synchronized (this) {
            // Bit 4 meets the 0xE and 0xC masks, so the texts rebind and the included binding gets
            // the new wrapper, but its model is not re-sent.
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(11);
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
        StyleWrapper titleViewStyle = null;
        StyleWrapper progressContainerViewModelSeparatorStyle = null;
        ButtonModel progressContainerViewModelDividerImage = null;
        StyleWrapper footerValue = null;

        // With a null model all four values stay null, and the local views are bound with those
        // nulls.
        if ((dirtyflags & 0xEL) != 0) {
            if (artworkModel != null) {
                progressContainerViewModelSeparatorStyle = artworkModel.getAvailability();
                progressContainerViewModelDividerImage = artworkModel.getStatusIcon();
                footerValue = artworkModel.getDetail();
                titleViewStyle = artworkModel.getTitle();
            }
        }
        if ((dirtyflags & 0xEL) != 0) {
            // bind titleView
            BindingAdapters.bindText(titleView, titleViewStyle, viewModel);
            // bind divider
            ImageBindings.bindImageView((ImageView) divider, progressContainerViewModelDividerImage, viewModel, null, null);
            // bind separator
            BindingAdapters.bindText((TextView) separator, progressContainerViewModelSeparatorStyle, viewModel);
            // bind footer
            BindingAdapters.bindText((TextView) footer, footerValue, viewModel);
        }
        // 0xA covers bits 2 and 8. After setCardContent (2) or invalidateAll (8) the model is
        // handed to the included binding; after setScreenState alone (4) this step is skipped.
        if ((dirtyflags & 0xAL) != 0) {
            // bind progressContainer model
            progressContainer.setViewModel(artworkModel);
        }
        // 0xC covers bits 4 and 8, so the wrapper reaches the included binding after
        // setScreenState or invalidateAll.
        if ((dirtyflags & 0xCL) != 0) {
            // bind progressContainer
            progressContainer.setUiState(viewModel);
        }
        // Runs on every pass, so the included binding's pending work is flushed here. A pass with
        // only bit 1 set reaches none of the masked blocks above, and this call is all it does.
        executeBindingsOn(progressContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending while the included binding still has work, even when its own
        // flags are zero.
        if (progressContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        progressContainer.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is one local field, per localFieldCount 1 in the constructor, and its object is
        // the included poster binding.
        switch (localFieldId) {
            case 0:
                return onPosterChanged((ProgressItemBinding3) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as the card.
        progressContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setCardContent((ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setScreenState((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private LandscapeCardBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // localFieldCount 1 reserves one observed field for the included binding. The null
        // arguments leave those base-class slots empty in this layout.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[4],
                null,
                (View) bindings[2],
                null,
                (View) bindings[3],
                (ProgressItemBinding3) bindings[5],
                null,
                (View) bindings[1]
        );
        titleView.setTag(null);
        divider.setTag(null);
        separator.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setContainedBinding ties the included binding to this one, so that binding's rebind
        // requests are routed through this card.
        setContainedBinding(this.progressContainer);
        footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
