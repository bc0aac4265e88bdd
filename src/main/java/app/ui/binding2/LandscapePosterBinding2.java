/*
 * Binds an ArtworkModel and a presenter to a poster card that embeds a second binding for its
 * progress row. Each setter stores its value in a base class field, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock. It
 * pushes the texts, the poster image and the actions through the binding adapters, and forwards
 * the model and the presenter to the progress binding. Invalidation, pending state and lifecycle
 * owner are kept in step with the embedded binding, and that binding's own changes come back
 * through onFieldChange as the poster bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class LandscapePosterBinding2 extends BaseDetailBinding  {

    /**
     * There are nine slots; slot 0, the root, includes layout_landscape_poster, and its binding is
     * placed in slot 8, which is why the constructor casts bindings[8] to ProgressItemBinding3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"layout_landscape_poster"}, new int[]{8},
                new int[]{R.layout.layout_landscape_poster});
        // No view is located by id, so mapBindings fills every slot from the binding tags in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LandscapePosterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LandscapePosterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the embedded progress binding, so its
        // change events arrive in onFieldChange with localFieldId 0. The second view is passed as
        // null.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , null
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (ProgressItemBinding3) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The tags held the markers mapBindings used to find these views; they are cleared once
        // each view is captured.
        this.subtitleView.setTag(null);
        this.posterView.setTag(null);
        this.detailView.setTag(null);
        this.captionView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of the included one, so the child is driven from this
        // binding's passes.
        setContainedBinding(this.progressItem);
        this.footerView.setTag(null);
        this.descriptionView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field initializer set every bit. invalidateAll narrows that to the null bit 0x8,
        // which passes the 0xe, 0xa and 0xc masks, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes a forced pass redraw the progress row too.
        progressItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // Pending work in the embedded binding counts as pending here, because executeBindings
            // always runs the child.
            if (progressItem.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (10 == variableId) {
            setItem((ui.ArtworkModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ui.ArtworkModel Item) {
        this.mModel = Item;
        synchronized(this) {
            // Example: bit 0x2 alone passes 0xe and 0xa but not 0xc, so the next pass rebinds
            // every view and gives the progress row the new model, while its UI state is left as
            // it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.mCallbacks = Presenter;
        synchronized(this) {
            // Bit 0x4 passes 0xe and 0xc only: the texts, image and actions are rebound with the
            // new presenter, and the progress row gets setUiState but not setViewModel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPosterChanged((ProgressItemBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onPosterChanged(ProgressItemBinding3 Poster, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    // A change in the child sets only 0x1, which matches none of the masks in
                    // executeBindings, so that pass just reruns the child through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // sets bits in the now-empty field, and the next pass handles them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.ArtworkModel viewModel = mModel;
        we.ButtonModel viewModelPosterImage = null;
        ui.style.StyleWrapper viewModelTitleText = null;
        binding.LifecycleOwnerWrapper presenter = mCallbacks;
        ui.style.StyleWrapper viewModelPrimaryText = null;
        ui.style.StyleWrapper viewModelHeaderText = null;
        ui.style.StyleWrapper viewModelInfoText = null;
        ui.style.StyleWrapper viewModelDetailText = null;
        viewmodel.ActionBlock viewModelActions = null;
        if ((dirtyFlags & 0xeL) != 0) {

                // With a null model every local stays null, and the adapters below are still
                // called with those nulls.
                if (viewModel != null) {
                    viewModelPosterImage = viewModel.getPosterImage();
                    viewModelTitleText = viewModel.getTitleText();
                    viewModelPrimaryText = viewModel.getPrimaryText();
                    viewModelHeaderText = viewModel.getHeaderText();
                    viewModelInfoText = viewModel.getInfoText();
                    viewModelDetailText = viewModel.getDetailText();
                    viewModelActions = viewModel.getActions();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            binding.BindingAdapters.bindText(this.subtitleView, viewModelPrimaryText, presenter);
            app.icons.ImageBindings.bindImageView(this.posterView, viewModelPosterImage, presenter, null, null);
            binding.BindingAdapters.bindText(this.detailView, viewModelDetailText, presenter);
            // captionView receives the model's action block, not a text style.
            binding.ActionBindingAdapters.bindActions(this.captionView, viewModelActions, presenter);
            binding.BindingAdapters.bindText(this.footerView, viewModelHeaderText, presenter);
            binding.BindingAdapters.bindText(this.descriptionView, viewModelInfoText, presenter);
            binding.BindingAdapters.bindText(this.titleView, viewModelTitleText, presenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progressItem.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressItem.setUiState(presenter);
        }
        // This runs on every pass, so the progress row applies the values set just above, and its
        // own pending changes, within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): poster
        flag 1 (0x2L): item
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
