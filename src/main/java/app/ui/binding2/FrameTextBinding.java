/*
 * Binds a header row whose FrameLayout root holds one TextView, showing the artwork subtitle of a
 * ProductsDescriptionRow's nested artwork model. Setting the row or the presenter marks a dirty
 * bit and requests a rebind. executeBindings clears the bits under the lock and, when any are set,
 * walks from the row to its artwork model to the subtitle, then passes the result with the
 * presenter to the text adapter.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding extends TitleHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.FrameLayout rootFrame;

    /**
     * Bit 0x1 is the row, 0x2 the presenter and 0x4 a full refresh set by invalidateAll; the
     * single mask 0x7 covers all three.
     */
    private long dirtyFlags = -1;

    public FrameTextBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass binds the text.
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
        // Ids 10 and 11 map to the row and presenter setters; other ids return false.
        if (10 == variableId) {
            setViewModel((app.channelpage.rows.ProductsDescriptionRow) variable);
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
        switch (localFieldId) {
        }
        return false;
    }

    public void setViewModel(app.channelpage.rows.ProductsDescriptionRow ViewModel) {
        // Stored in mHeaderModel, which executeBindings reads as the row.
        this.mHeaderModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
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
            // Copying and clearing under the lock keeps bits set by setters during this pass for
            // the next one.
            this.dirtyFlags = 0;
        }
        app.channelpage.rows.ProductsDescriptionRow viewModel = mHeaderModel;
        binding.LifecycleOwnerWrapper presenter = mItemHandler;
        ui.style.StyleWrapper artworkTitle = null;
        ui.ArtworkModel artworkV1Model = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null row or a null artwork model leaves the subtitle null, which is still
                // passed to bindText.
                if (viewModel != null) {
                    // read viewModel.viewModel
                    artworkV1Model = viewModel.getViewModel();
                }


                if (artworkV1Model != null) {
                    // read viewModel.viewModel.artworkSubtitle
                    artworkTitle = artworkV1Model.getArtworkSubtitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) { 
                binding.BindingAdapters.bindText(this.titleView, artworkTitle, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
