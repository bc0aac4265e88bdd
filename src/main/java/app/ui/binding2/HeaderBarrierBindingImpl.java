/*
 * Binds a constraint layout with an image, title, subtitle and tile recycler to a product-set
 * content model and a lifecycle-owner wrapper. Each setter records its variable, sets a dirty bit
 * and requests a rebind. executeBindings reads the buttons, title, theme, content type and product
 * flow from the model and hands them, with the wrapper, to the binding adapters. Nothing is
 * observed, so views change only when a setter or invalidateAll runs.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class HeaderBarrierBindingImpl extends ImageTextBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the barrier is found by id. It takes slot 5, after the tagged views in slots 0 to
        // 4, which is why mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.header_barrier, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    public HeaderBarrierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderBarrierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Slots 2, 1, 5 and 3 become the image,
        // title, barrier and subtitle in the base class; slot 4, the recycler, is kept here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views that mapBindings found by tag, slots 0 to 4, have their tags cleared.
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; together with the two variable bits it forms the 0x7
                // mask used in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 map to the two setters; other ids return false and leave the state
        // untouched.
        if (10 == variableId) {
            setViewModel((app.productset.ProductSetContent) variable);
        }
        else if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.productset.ProductSetContent ViewModel) {
        // The model is kept in mIconLayout and the wrapper in mViewModel, and executeBindings
        // reads them back under those names.
        this.mIconLayout = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.mViewModel = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so this always returns false and never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so bits set by a setter during the pass
        // start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.productset.ProductSetContent viewModel = mIconLayout;
        binding.LifecycleOwnerWrapper handler = mViewModel;
        flow.Flow viewModelProductItems = null;
        app.strip.StripTheme viewModelStripTheme = null;
        binding.ActionModel viewModelClearButton = null;
        binding.ActionModel viewModelFilterButton = null;
        app.graphql.model.TypedContent viewModelTypedContent = null;
        binding.ActionModel viewModelTitle = null;

        // Every bit lies in 0x7, so any setter re-reads all six model values. A null model leaves
        // them all null, and each adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.FilterButton
                    viewModelFilterButton = viewModel.getFilterButton();
                    // read viewModel.ClearButton
                    viewModelClearButton = viewModel.getClearButton();
                    // read app.strip.StripTheme
                    viewModelStripTheme = viewModel.getMetadata();
                    // read app.graphql.model.TypedContent
                    viewModelTypedContent = viewModel.getContentType();
                    // read viewModel.Title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.ProductItems
                    viewModelProductItems = viewModel.getProductItems();
                }
        }
        // All four views are rebound together, each with the handler, even when only the handler
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {

            binding.ActionBindingAdapters.bindImage(this.imageView, viewModelClearButton, handler);
            binding.ActionBindingAdapters.bindText(this.titleView, viewModelFilterButton, handler);
            app.tiles.TileRecyclerViewKt.setupTileFlow(this.recyclerView, viewModelProductItems, handler, viewModelStripTheme, viewModelTypedContent);
            binding.ActionBindingAdapters.bindText(this.subtitleView, viewModelTitle, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
