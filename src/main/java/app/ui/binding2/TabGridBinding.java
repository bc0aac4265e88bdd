/*
 * Binds a tabbed grid to an AdapterListRow and a LifecycleOwnerWrapper. Setters store into fields
 * declared in TabbedGridBinding, OR a bit into mDirtyFlags and request a rebind. executeBindings
 * copies and clears the flags, unwraps the row's PageContent and hands it to carousel and
 * promo-banner adapters for the HorizontalGridView and the root layout. The page indicator
 * TabLayout is found by ID but bound to nothing here.
 */
package app.ui.binding2;

import android.view.View;

public class TabGridBinding extends app.ui.binding2.TabbedGridBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the indicator is found by ID (slot 2); the grid fills slot 1 and the root layout
        // slot 0.
        sViewsWithIds.put(ca.tv5.video.R.id.page_indicator, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots in total: root, grid and indicator, matching the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.leanback.widget.HorizontalGridView) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[2]);
        this.grid.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit set, so the first pass binds both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 10 and 11 route to the two setters; other ids return false, and a wrong type throws
        // from the cast.
        if (10 == variableId) {
            setGridModel((app.channelpage.rows.AdapterListRow) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGridModel(app.channelpage.rows.AdapterListRow GridModel) {
        // Stored in mPagerModel, the parent's field, which executeBindings reads back as
        // gridModel.
        this.mPagerModel = GridModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(binding.LifecycleOwnerWrapper ViewModel) {
        this.mPlaybackState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so that setter calls made during binding are not lost.
            mDirtyFlags = 0;
        }
        app.channelpage.rows.AdapterListRow gridModel = mPagerModel;
        binding.LifecycleOwnerWrapper viewModel = mPlaybackState;
        app.content.model.PageContent gridModelViewModel = null;

        // 0x7 covers grid model, view model and invalidateAll. For example, setViewModel alone
        // leaves 0x2, which still rereads the row's PageContent.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null row leaves gridModelViewModel null, and both adapters receive null.
                if (gridModel != null) {
                    // read gridModel.viewModel
                    gridModelViewModel = gridModel.getViewModel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Both adapters get the unwrapped PageContent rather than the row itself.
                app.promo.ui.BannerCarouselBindingsKt.bindCarousel(this.grid, gridModelViewModel, viewModel);
                app.promo.ui.BannerCarouselBindingsKt.bindPromoBanners(this.mboundView0, gridModelViewModel, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gridModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
