/*
 * Binds a product-page layout: a root ConstraintLayout holding a meta-info banner, a RecyclerView
 * of blocks and an included loading layout. Setters store the item handler, app view model and
 * product handler, set one dirty bit each and request a rebind, and a LiveData list from the
 * product handler sets its own bit when it emits. executeBindings takes and clears the bits under
 * the lock, re-reads and re-applies only the outputs whose mask overlaps them, then hands the
 * handler and block UI state to the included loading binding and runs it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import java.util.List;

public class BannerListBinding extends ProductPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root, 1 and 2 the list and banner, 3 the included loading
        // layout, which the include entry places under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {3},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LottieTileBinding loadingBinding;

    /**
     * Bit 0x1 is the product list LiveData, 0x2 the item handler, 0x4 the view model, 0x8 the
     * product handler and 0x10 a full refresh; the -1 start value is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public BannerListBinding(DataBindingComponent component, View view) {
        // mapBindings fills a four-slot array from the view tree, which the private constructor
        // unpacks by index.
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }
    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags are cleared once the views are mapped; setRootTag then marks the root with this
        // binding.
        this.bannerView.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (LottieTileBinding) bindings[3];
        // Registers the included loading binding as a child, so it is driven from this binding's
        // pass through executeBindingsOn.
        setContainedBinding(this.loadingBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, and every mask in executeBindings includes
                // 0x10, so the next pass re-reads and rebinds all outputs; the included layout
                // keeps its own flags and is invalidated separately.
                dirtyFlags = 0x10L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding runs it
        // at the end of its own pass.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are routed to typed setters; a value of the wrong type for a known id fails the
        // cast, and an unknown id returns false without effect.
        if (11 == variableId) {
            setItemHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setViewModel((app.core.AppViewModel) variable);
        }
        else if (17 == variableId) {
            setProductHandler((app.productpage.ProductInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe under the same lifecycle as this
        // one.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the product list LiveData registered in executeBindings; any
                // other slot reports no change.
                return onLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData LiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the list bit is set, and returning true makes the base class
                        // schedule a rebind. With 0x1 alone, mask 0x19 matches but 0x18 does not,
                        // so the list is re-read and rebound while page info and loading state
                        // stay as they are.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItemHandler(binding.LifecycleOwnerWrapper ItemHandler) {
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        // Bit 0x2 matches masks 0x16 and 0x12, so a new handler rebinds the banner and the loading
        // presenter but not the block list.
        super.requestRebind();
    }

    public void setViewModel(app.core.AppViewModel ViewModel) {
        // Stored in mPageState, which executeBindings reads as the view model; bit 0x4 matches
        // only mask 0x16, the banner.
        this.mPageState = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setProductHandler(app.productpage.ProductInfoViewModel ProductHandler) {
        this.mProductHandler = ProductHandler;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Bits are copied and cleared together under the lock, so a setter called during this
            // pass sets bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper itemHandler = mItemHandler;
        app.core.AppViewModel viewModel = mPageState;
        app.productpage.ProductInfoViewModel productHandler = mProductHandler;
        app.alerts.Notice notice = null;
        binding.BlockUiState blockUiState = null;
        androidx.lifecycle.LiveData rawList = null;
        app.content.model.PageInfo pageInfo = null;
        session.SessionComponent sessionComponent = null;
        List blocks = null;

        // Mask 0x16 covers view model, item handler and full refresh: the banner's notice comes
        // from the view model's session, and the handler is passed to the banner adapter.
        if ((dirtyFlags & 0x16L) != 0) {


                // A null view model or session leaves notice null, and that null is still passed
                // to the banner binder.
                if (viewModel != null) {
                    // read viewModel.sessionComponent
                    sessionComponent = viewModel.getSession();
                }


                if (sessionComponent != null) {
                    // read sessionComponent.pageBanner
                    notice = sessionComponent.getNotice();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {



                if (productHandler != null) {
                    // read productHandler.list
                    rawList = productHandler.getList();
                }
                // Re-registers the observed LiveData in local slot 0 each time this block runs;
                // with a null list, blocks stays null.
                updateLiveDataRegistration(0, rawList);
                // Only the current value is read here; later emissions arrive through
                // onLiveDataChanged and trigger a new pass.
                blocks = (List) (rawList != null ? rawList.getValue() : null);

                // Page info is re-read only when the product handler itself changes or on a full
                // refresh, not on list emissions.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (productHandler != null) {
                        pageInfo = productHandler.getPageInfo();
                    }

                    if (pageInfo != null) {
                        blockUiState = pageInfo.getBlockUiState();
                    }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) { 
                app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, notice, itemHandler);
        }
        if ((dirtyFlags & 0x19L) != 0) { 
                app.blocks2.BlockBindings.bindBlocks(this.recyclerView, blocks);
        }
        // The included binding gets its variables here and is executed at the end of this pass, so
        // its views update in the same pass as this layout's.
        if ((dirtyFlags & 0x12L) != 0) {
                this.loadingBinding.setPresenter(itemHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.loadingBinding.setViewState(blockUiState);
        }
        executeBindingsOn(loadingBinding);
    }
    /* flag mapping
        flag 0 (0x1L): productHandler.list
        flag 1 (0x2L): itemHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): productHandler
        flag 4 (0x10L): null
    flag mapping end*/
}
