/*
 * Binds a search screen to three variables: an action handler, an app view model whose session
 * notice feeds the banner, and a search view model. The search view model supplies the results
 * list, the query input, labels and a loading view state. Setters store a variable, set its dirty
 * bit and request a rebind, and the registered results LiveData marks its own bit on each change.
 * executeBindings snapshots and clears the bits, reads only what the set bits need, pushes it into
 * the views and the included loading layout, then runs that included binding's pass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.alerts.Notice;
import app.core.AppViewModel;
import app.caldenia.MetaInfoBannerBindingKt;
import app.blocks2.BlockBindings;
import binding.BindingAdapters;
import binding.BindingText;
import binding.BlockUiState;
import binding.LifecycleOwnerWrapper;
import binding.TextFieldBinding;
import binding.TextInputBinding;
import ca.tv5.video.R;
import app.search.SearchViewModel;
import searchresults.SearchBarState;
import session.SessionComponent;

import java.util.List;

public class MetaInfoListBinding extends SearchFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Nine view slots in all; slot 0, the root, includes the loading layout, whose binding
        // lands in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {R.layout.layout_loading});
        // These views carry ids but no bound expressions; they are mapped to slots 7 and 8 so the
        // constructor can hand them to the base class.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.placeholder, 7);
        VIEW_IDS.put(R.id.input, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final LottieTileBinding loadingBinding;
    private final android.widget.TextView titleText;
    private final android.widget.TextView queryLabelText;

    public MetaInfoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private MetaInfoListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and slot 0 is taken by the results LiveData
        // registration in executeBindings.
        super(bindingComponent, root, 1
            , (com.tv5.android.ui.MetaInfoBannerView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.bannerView.setTag(null);
        this.queryInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (LottieTileBinding) bindings[6];
        setContainedBinding(this.loadingBinding);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.queryLabelText = (android.widget.TextView) bindings[3];
        this.queryLabelText.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(root);
        // Starts with every flag set, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything. Every mask tested in executeBindings contains
                // it, so 0x10 ANDed with 0x16, 0x1b, 0x19, 0x1a, 0x12 or 0x18 is nonzero.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately to be
        // rebound on the next pass.
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setActionHandler((LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setNavigationState((AppViewModel) variable);
        }
        else if (17 == variableId) {
            setSearchResults((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(LifecycleOwnerWrapper ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setNavigationState(AppViewModel NavigationState) {
        this.navigationState = NavigationState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSearchResults(SearchViewModel SearchResults) {
        this.searchResults = SearchResults;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.LiveData Loading, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports. Marking bit 0x1 and returning
        // true leads to a rebind that, through mask 0x19, refreshes only the results list.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included loading binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the flags under the lock, so a setter running during the pass marks a
        // fresh set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper actionHandler = this.actionHandler;
        AppViewModel navigationState = this.navigationState;
        SearchViewModel searchResults = this.searchResults;
        SessionComponent navigationStateSession = null;
        Notice navigationStateSNotice = null;
        androidx.lifecycle.LiveData searchResultsResults = null;
        List searchResultsResultsValue = null;
        searchresults.SearchViewModel searchResultsState = null;
        SearchBarState searchResultsStateQuery = null;
        TextInputBinding searchResultsStateQueryInput = null;
        BindingText searchResultsStateQueryLabel = null;
        BindingText searchResultsStateTitleText = null;
        BlockUiState searchResultsStateViewState = null;

        // Banner path, taken for bits 0x2, 0x4 or 0x10. A null view model or session leaves the
        // notice null, and that null is then handed to the banner binder.
        if ((dirtyFlags & 0x16L) != 0) {
                if (navigationState != null) {
                    navigationStateSession = navigationState.getSession();
                }
                if (navigationStateSession != null) {
                    navigationStateSNotice = navigationStateSession.getNotice();
                }
        }
        // 0x1b gathers every bit whose block needs data from the search view model.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Results path, taken for bits 0x1, 0x8 or 0x10. Registration in slot 0 runs even when
            // the LiveData is null, so swapping the search view model moves observation to the new
            // LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                if (searchResults != null) {
                    searchResultsResults = searchResults.getResults();
                }
                updateLiveDataRegistration(0, searchResultsResults);
                if (searchResultsResults != null) {
                    searchResultsResultsValue = (List) searchResultsResults.getValue();
                }
            }
            // State path, taken for bits 0x2, 0x8 or 0x10. Trace: after setActionHandler alone the
            // flags are 0x2, so this runs. But 0x2 & 0x19 and 0x2 & 0x18 are 0, which leaves the
            // results and the loading view state untouched.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (searchResults != null) {
                    searchResultsState = searchResults.getPresenter();
                }
                if (searchResultsState != null) {
                    searchResultsStateQuery = searchResultsState.getSearchBar();
                    searchResultsStateQueryLabel = searchResultsState.getSearchBar().getOutput();
                    searchResultsStateTitleText = searchResultsState.getEmptyResultsTitle();
                }
                if (searchResultsStateQuery != null) {
                    searchResultsStateQueryInput = searchResultsStateQuery.getInput();
                }
                // The loading view state is reread only when the search view model or everything
                // changed, not for a handler change alone.
                if ((dirtyFlags & 0x18L) != 0 && searchResultsState != null) {
                    searchResultsStateViewState = searchResultsState.getResultsSection();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bannerView, navigationStateSNotice, actionHandler);
        }
        // When the search view model or its state is null, these text and input binders receive
        // null models.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextFieldBinding.bind(this.queryInput, searchResultsStateQueryInput, actionHandler);
            BindingAdapters.bindText(this.titleText, searchResultsStateTitleText, actionHandler);
            BindingAdapters.bindText(this.queryLabelText, searchResultsStateQueryLabel, actionHandler);
        }
        // 0x12: the included binding receives the handler whenever the handler or everything
        // changes.
        if ((dirtyFlags & 0x12L) != 0) {
            this.loadingBinding.setPresenter(actionHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingBinding.setViewState(searchResultsStateViewState);
        }
        // Binds the LiveData's current value; before a first value arrives, or with no search view
        // model, the list is bound with null.
        if ((dirtyFlags & 0x19L) != 0) {
            BlockBindings.bindBlocks(this.resultsList, searchResultsResultsValue);
        }
        // Runs the included binding's pending pass now, so the presenter and view state just set
        // on it take effect in this same pass.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
