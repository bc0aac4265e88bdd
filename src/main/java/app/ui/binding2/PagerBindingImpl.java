/*
 * Binds a pager screen to a PageContent model and a LifecycleOwnerWrapper. Each setter stores into
 * a field declared in PagerBinding, ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags, reads the page list and hands the ViewPager2
 * and the root layout to banner binding adapters. The page indicator TabLayout and the top logo
 * ImageView are located but receive no bindings here.
 */
package app.ui.binding2;

import android.view.View;

public class PagerBindingImpl extends app.ui.binding2.PagerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID take slots 2 and 3; the pager fills slot 1 and the root layout slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.tv5.video.R.id.page_indicator, 2);
        sViewsWithIds.put(ca.tv5.video.R.id.top_logo, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots in total: root, pager, indicator and logo, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1], (com.google.android.material.tabs.TabLayout) bindings[2], (android.widget.ImageView) bindings[3]);
        this.pager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit set, so the first pass binds everything.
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
        // Ids 10 and 11 route to the two setters; any other id returns false so the caller can
        // tell the variable is not handled here.
        if (10 == variableId) {
            setPagerModel((app.content.model.PageContent) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPagerModel(app.content.model.PageContent PagerModel) {
        this.mPagerModel = PagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Requests a rebind only; the work happens later in executeBindings, which reads
        // mPagerModel back.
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
            // Copy and clear under the lock so that a setter arriving mid-pass sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.content.model.PageContent pagerModel = mPagerModel;
        binding.LifecycleOwnerWrapper viewModel = mPlaybackState;
        java.util.List pageTiles = null;

        // Any of the three bits causes a full rebind. For example, a setPagerModel call leaves
        // 0x1, and 0x1 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model pageTiles stays null, and both adapters receive null data.
                if (pagerModel != null) {
                    // read pagerModel.pages
                    pageTiles = pagerModel.getPages();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // bindTiles receives the page list separately from the model it was read from,
                // along with the view model.
                app.icons.BannerBindings.bindTiles(this.pager, pagerModel, pageTiles, viewModel);
                // The root layout gets the whole model and the view model rather than one
                // property.
                app.icons.BannerBindings.bindBanners(this.mboundView0, pagerModel, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pagerModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
