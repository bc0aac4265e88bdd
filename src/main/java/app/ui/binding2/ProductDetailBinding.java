/*
 * Drives a page made of a meta info banner, a block list in a recycler view and an included
 * loading view. It takes its data from an app view model, a page-state view model and a
 * lifecycle-owner handler. Setters mark bit 4 (view model), 8 (page state) or 2 (handler); the
 * page's header LiveData marks bit 1 when it emits, and invalidateAll marks bit 16.
 * executeBindings reads the session notice, header list and block UI state only for the groups
 * whose bits are set. It then binds the banner, loading view and block list and flushes the
 * loading binding in the same pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

import java.util.List;

import app.alerts.Notice;
import app.blocks2.BlockBindings;
import app.channelpage.ChannelPageViewModel;
import app.content.model.PageInfo;
import app.core.AppViewModel;
import app.caldenia.MetaInfoBannerBindingKt;
import binding.BlockUiState;
import binding.LifecycleOwnerWrapper;
import session.SessionComponent;

public class ProductDetailBinding extends ActivityChannelPageBinding {

    /** Map of include IDs and layouts respectively. */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /** Map of android:id to binding index position. */
    private static final SparseIntArray viewIdMap;

    /** Loading state binding. */
    private final LottieTileBinding loadingBinding;

    /** Dirty flags of pending bindings, one bit per variable. */
    private long pendingFlags = -1L;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View view) {
        // Four views are mapped, the last of them being the included loading binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private boolean onLiveDataChanged(LiveData liveData, int fieldId) {
        // Emissions from the observed header LiveData arrive with field id 0; only those mark bit
        // 1 and return true, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AppViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setPageState(ChannelPageViewModel pageState) {
        this.mPageState = pageState;
        synchronized (this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        LifecycleOwnerWrapper handler = this.mHandler;
        AppViewModel viewModel = this.mViewModel;

        ChannelPageViewModel pageState = this.mPageState;
        BlockUiState pageState1 = null;

        // page state variants and elements
        LiveData headerData = null;
        Notice sessionNetworkClient = null;
        List headerData1 = null;
        PageInfo pageState2 = null;

        // view model variant and elements
        SessionComponent sessionComponent = null;

        // Mask 0x16 is bits 2, 4 and 16. The handler bit is included because the banner call below
        // takes the handler along with the notice.
        if ((flags & 0x16L) != 0L) {
            // get view model elements
            if (viewModel != null) {
                sessionComponent = viewModel.getSession();
            }
            if (sessionComponent != null) {
                sessionNetworkClient = sessionComponent.getNotice();
            }
        }

        // Mask 0x19 is bits 1, 8 and 16. Re-registering on each pass moves the observer to the
        // current header LiveData when the page state changes, and registering null drops the old
        // observer.
        if ((flags & 0x19L) != 0L) {
            // get page state elements
            if (pageState != null) {
                headerData = pageState.getHeaderData();
            }
            updateLiveDataRegistration(0, headerData);

            if (headerData != null) {
                headerData1 = (List) headerData.getValue();
            }
            // Mask 0x18 leaves out bit 1, so a header emission alone (flags 1) rebinds the block
            // list without re-reading the block UI state.
            if ((flags & 0x18L) != 0L) {
                if (pageState != null) {
                    pageState2 = pageState.getComponent();
                }
                pageState1 = pageState2 != null ? pageState2.getBlockUiState() : null;
            }
        }

        if ((flags & 0x16L) != 0L) {
            MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, sessionNetworkClient, handler);
        }

        if ((flags & 0x12L) != 0L) {
            // Mask 0x12 is bits 2 and 16.
            this.loadingBinding.setPresenter(handler);
        }

        if ((flags & 0x18L) != 0L) {
            this.loadingBinding.setViewState(pageState1);
        }

        if ((flags & 0x19L) != 0L) {
            // Receives null when there is no page state, no LiveData or no value yet.
            BlockBindings.bindBlocks(this.recyclerView, headerData1);
        }

        // Flushes the loading binding now, so its presenter and state land in this pass.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setItemHandler(LifecycleOwnerWrapper handler) {
        this.mHandler = handler;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask above, so it refreshes every group.
            this.pendingFlags = 16L;
        }
        loadingBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) observable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered through updateLiveDataRegistration is only observed once a lifecycle
        // owner is set, so the owner is set here and on the loading binding.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (11 == variableId) {
            setItemHandler((LifecycleOwnerWrapper) value);
        }
        else if (2 == variableId) {
            setViewModel((AppViewModel) value);
        }
        else if (17 == variableId) {
            setPageState((ChannelPageViewModel) value);
        }
        else {
            return false;
        }
        return true;
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the header LiveData. The casts fix slot 0 as
        // the root, 1 as the recycler view and 2 as the banner.
        super(bindingComponent, root, 1, (MetaInfoBannerView) bindings[2], (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        this.bannerView.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingBinding = (LottieTileBinding) bindings[3];
        setContainedBinding(loadingBinding);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Runs before any constructor calls mapBindings. Index 0 (the root) includes
        // layout_loading at slot 3, which is why bindings[3] is a LottieTileBinding.
        ViewDataBinding.IncludedLayouts included = new ViewDataBinding.IncludedLayouts(4);
        included.setIncludes(0, new String[]{"layout_loading"},
                new int[]{3}, new int[]{R.layout.layout_loading});
        includedLayouts = included;
        viewIdMap = null;
    }
}
