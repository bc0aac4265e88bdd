/*
 * Binds a banner view, a block list and an included loading layout from a LifecycleOwnerWrapper,
 * an AppViewModel and a ThemePageViewModel. Each setter marks a dirty bit. executeBindings reads
 * the notice from the app view model's session for the banner, observes the theme page view
 * model's content LiveData to fill the list, and passes the repository events and the wrapper to
 * the included binding. The content LiveData is registered as local field 0, so a new value
 * arrives through onFieldChange and triggers a rebind that refreshes only the list.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

public class MetaInfoBannerBinding2 extends BaseBannerBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
    @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
        private final app.ui.binding2.LottieTileBinding mboundView2;
    /**
     * Bits are 0x1 for the content LiveData, 0x2 for uiState, 0x4 for AppViewModel, 0x8 for
     * ThemePageViewModel and 0x10 for invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        // There are four slots: the root at 0, the list at 1, the banner at 2 and the
        // layout_loading include at 3. No views are mapped by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"}, 
            new int[] {3}, 
            new int[] {R.layout.layout_loading});
        sViewsWithIds = null;
    }

    public MetaInfoBannerBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MetaInfoBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observation slot, used for the content LiveData.
        super(bindingComponent, root, 1
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.banner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The parent has no field for the included loading binding, so it is kept here as
        // mboundView2 and registered as a child.
        this.mboundView2 = (app.ui.binding2.LottieTileBinding) bindings[3];
        setContainedBinding(this.mboundView2);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated with this one so a full refresh reaches its views
        // too.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included binding also counts as pending here.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Runs when the observed content LiveData emits. Field id 0 sets bit 0x1 and asks for a
     * rebind; any other id is ignored.
     */
    private boolean onChangeList(androidx.lifecycle.LiveData List, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Data binding needs a lifecycle owner to observe LiveData, and the included binding
        // receives the same one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeList((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11, 2 and 17 match the ids the three setters pass to notifyPropertyChanged. Any
        // other id returns false.
        if (11 == variableId) {
            setCallbacks((binding.LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setAppViewModel((app.core.AppViewModel) variable);
        }
        else if (17 == variableId) {
            setThemePageViewModel((themepage.ThemePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallbacks(@Nullable binding.LifecycleOwnerWrapper UiState) {
        this.callbacks = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAppViewModel(@Nullable app.core.AppViewModel ViewModel) {
        this.mAppViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setThemePageViewModel(@Nullable themepage.ThemePageViewModel ChannelList) {
        this.mThemePageViewModel = ChannelList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // update sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper uiState = this.callbacks;
        app.alerts.Notice viewModelSessionNetworkClient = null;
        app.core.AppViewModel viewModel = this.mAppViewModel;
        themepage.ThemePageViewModel channelViewModel = this.mThemePageViewModel;
        binding.BlockUiState channelViewModelRepositoryUiState = null;
        java.util.List channelViewModelContentGetValue = null;

        // Mask 0x16 covers uiState, AppViewModel and invalidation. A null view model or session
        // leaves the notice null.
        if ((dirtyFlags & 0x16L) != 0) {
            session.SessionComponent viewModelSession = null;

            if (viewModel != null) {
                // read AppViewModel.getSession()
                viewModelSession = viewModel.getSession();
            }


            if (viewModelSession != null) {
                // read SessionComponent.getNetworkClient()
                viewModelSessionNetworkClient = viewModelSession.getNotice();
            }
        }
        // Mask 0x19 covers the content LiveData, the ThemePageViewModel and invalidation.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData channelViewModelContent = null;

                if (channelViewModel != null) {
                    // read ThemePageViewModel.getContent()
                    channelViewModelContent = channelViewModel.getContent();
                }
            // Registering on every pass moves the observer to whatever LiveData the current view
            // model returns, or drops it when that is null, so a replaced view model stops feeding
            // the list.
            updateLiveDataRegistration(0, channelViewModelContent);
            if (channelViewModelContent != null) {
                // The value is read after registration. It stays null when content is null or
                // nothing has been set on it yet.
                channelViewModelContentGetValue = (java.util.List) channelViewModelContent.getValue();
            }


            // Repository events depend only on the ThemePageViewModel, so a content emission alone
            // (0x1 & 0x18 = 0) skips this lookup.
            if ((dirtyFlags & 0x18L) != 0) {
                    theme.page.ThemePageViewModel channelViewModelRepository = null;

                    if (channelViewModel != null) {
                        // read ThemePageViewModel.getRepository()
                        channelViewModelRepository = channelViewModel.getRepository();
                    }


                    if (channelViewModelRepository != null) {
                        // read ThemePageViewModel.getEvents()
                        channelViewModelRepositoryUiState = channelViewModelRepository.getEvents();
                    }
            }
        }
        // The banner takes both the notice and the wrapper, so a change to either one rebinds it.
        if ((dirtyFlags & 0x16L) != 0) {
            app.caldenia.MetaInfoBannerBindingKt.bindMetaInfoBanner(this.banner, viewModelSessionNetworkClient, uiState);
        }
        // Mask 0x12 means only uiState or invalidation reaches the child's presenter.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setPresenter(uiState);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setViewState(channelViewModelRepositoryUiState);
        }
        // Worked example: a new list posted to content sets 0x1. Then 0x1 & 0x19 = 1, so
        // bindBlocks gets the new list, while masks 0x16, 0x12 and 0x18 all give 0 and the banner
        // and child are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            app.blocks2.BlockBindings.bindBlocks(this.list, channelViewModelContentGetValue);
        }
        // The included binding runs in every pass, after its variables have been updated above.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): channelViewModel.content
        flag 1 (0x2L): uiState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): channelViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
