/*
 * Binds a frame layout holding a banner view, a recycler view and an included loading layout to
 * three variables: a lifecycle-owner wrapper, an app view model and a home view model. Setters
 * store a variable, set its dirty bit and request a rebind. executeBindings then takes and clears
 * the bits and refreshes only the views whose inputs changed. The home model's account-state
 * LiveData is observed through local field slot 0, so its updates set their own bit and rebind the
 * list.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class BannerListBindingImpl extends BannerListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots in all. The included loading layout sits under root slot 0, and its
        // binding lands in slot 3, which the constructor casts to the included binding type.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {3}, new int[] {R.layout.layout_loading});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final LottieTileBinding mboundView01;

    public BannerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a four-element array: 0 is the root
        // frame, 1 the recycler, 2 the banner and 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BannerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observer slot used for the account-state
        // LiveData.
        super(bindingComponent, root, 1
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags that mapBindings used to find views are cleared, and the root tag is set later so
        // the binding can be found from its root.
        this.bannerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (LottieTileBinding) bindings[3];
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the all-ones flags from the field initializer are
        // replaced by the invalidate bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. Every mask tested in executeBindings contains it, so
                // a full invalidation refreshes each view, and the included binding is invalidated
                // in the same call.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so callers see its state as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 2 and 17 go to the three setters, and a value of the wrong type fails the cast
        // with ClassCastException. Any other id returns false to show the variable is not part of
        // this layout.
        if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setPresenter((app.core.AppViewModel) variable);
        }
        else if (17 == variableId) {
            setAdapterItem((home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable binding.LifecycleOwnerWrapper ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches masks 0x16 and 0x12: the banner is rebound and the wrapper is pushed
            // to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable app.core.AppViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x16, so a new presenter refreshes just the banner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAdapterItem(@Nullable home.HomeViewModel AdapterItem) {
        this.mAdapterItem = AdapterItem;
        synchronized(this) {
            // Bit 0x8 matches masks 0x19 and 0x18. A new item re-registers its LiveData, rebinds
            // the list and re-reads the view state, but leaves the banner alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only local field and is filled by updateLiveDataRegistration in
                // executeBindings; other slots are ignored.
                return onLiveDataChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.LiveData LiveData, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1. Returning true makes the base class schedule a rebind;
            // false leaves the binding untouched.
            case 0: {
                synchronized (this) {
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
            // The bits are copied and zeroed under the lock, so a setter running during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper viewModel = mViewModel;
        app.core.AppViewModel presenter = mPresenter;
        home.HomeViewModel adapterItem = mAdapterItem;
        androidx.lifecycle.LiveData adapterItemAccountState = null;
        java.util.List adapterItemAccountStateValue = null;
        app.alerts.Notice sessionStoreNetworkClient = null;
        binding.BlockUiState templateItemViewState = null;
        app.content.model.PageInfo adapterItemAppServices = null;

        // Example: after setPresenter alone the flags are 0x4, and 0x4 & 0x16 is non-zero, so the
        // notice is read, while 0x4 & 0x19 is zero and the list stays as is. A null presenter or
        // session leaves the notice null, and the banner is bound with null.
        if ((dirtyFlags & 0x16L) != 0) {



                if (presenter != null) {
                    // read presenter.getSession()
                    session.SessionComponent presenterSession = presenter.getSession();


                    if (presenterSession != null) {
                        // read presenter.getSession().getNetworkClient()
                        sessionStoreNetworkClient = presenterSession.getNotice();
                    }
                }
        }
        // Matches a new item, a LiveData change (0x1) or invalidation. Re-registering slot 0 moves
        // the observer to the current item's LiveData, or drops it when the item or its LiveData
        // is null.
        if ((dirtyFlags & 0x19L) != 0) {


                if (adapterItem != null) {
                    // read adapterItem.AccountState
                    adapterItemAccountState = adapterItem.getAccountState();
                }
                updateLiveDataRegistration(0, adapterItemAccountState);


                if (adapterItemAccountState != null) {
                    // read adapterItem.AccountState's current value
                    adapterItemAccountStateValue = (java.util.List) adapterItemAccountState.getValue();
                }


                // A LiveData change alone refreshes the list but not the view state, because 0x1 &
                // 0x18 is zero.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (adapterItem != null) {
                            // read adapterItem.AppServices
                            adapterItemAppServices = adapterItem.getAppServices();
                        }


                        if (adapterItemAppServices != null) {
                            // read adapterItem.AppServices.getViewState()
                            templateItemViewState = adapterItemAppServices.getViewState();
                        }
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, sessionStoreNetworkClient, viewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView01.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView01.setViewState(templateItemViewState);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            app.blocks2.BlockBindings.bindBlocks(this.recyclerView, adapterItemAccountStateValue);
        }
        // Runs after the presenter and view state were set above, so the included binding applies
        // them in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapterItem.AccountState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): presenter
        flag 3 (0x8L): adapterItem
        flag 4 (0x10L): null
    flag mapping end*/
}
