/*
 * Binds a RecyclerView inside a ConstraintLayout root to a list row model and a lifecycle-owner
 * wrapper. The two setters store into the inherited mPresenterState and mPresenter fields, set
 * bits 1 and 2, and request a rebind. executeBindings reads the row's view model and, from it, the
 * tiles, strip theme and typed content. It passes all of them with the wrapper to setupTileList in
 * one call. invalidateAll, called from the constructor, makes the first pass set up the list even
 * when no variable has been set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.PromotionHeaderRow;
import binding.LifecycleOwnerWrapper;

public class ContentListBinding extends ListBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray includedViews = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    // one bit per variable; the highest bit requests a full rebind
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (10 == variableId) {
            setListViewModel((PromotionHeaderRow) object);
        }
        else if (11 == variableId) {
            setUserModel((LifecycleOwnerWrapper) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The row is stored in mPresenterState, and executeBindings reads it back from there.
     */
    public void setListViewModel(@Nullable PromotionHeaderRow ListViewModel) {
        this.mPresenterState = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * The wrapper is stored in mPresenter; its dirty bit is 2, while the id passed to
     * notifyPropertyChanged is 11.
     */
    public void setUserModel(@Nullable LifecycleOwnerWrapper UserModel) {
        this.mPresenter = UserModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.channelpage.rows.PromotionHeaderRow listViewModel = mPresenterState;
        binding.LifecycleOwnerWrapper userModel = mPresenter;

        java.util.List listViewModelViewModelTiles1 = null;
        app.strip.StripTheme listViewModelViewModelStripTheme2 = null;
        app.content.model.ContentDetails listViewModelViewModel3 = null;
        app.graphql.model.TypedContent typedContent = null;

        if((dirtyFlags & 0x7L) != 0) {



                if(listViewModel != null) {
                    // read listViewModel.viewModel
                    listViewModelViewModel3 = listViewModel.getViewModel();
                }


                // If the row or its view model is null, tiles, theme and typed content all stay
                // null and setupTileList still runs with them.
                if(listViewModelViewModel3 != null) {
                    // read listViewModel.viewModel.stripTheme
                    listViewModelViewModelStripTheme2 = listViewModelViewModel3.getStripTheme();
                    // read listViewModel.viewModel.typedContent
                    typedContent = listViewModelViewModel3.getTypedContent();
                    // read listViewModel.viewModel.tiles
                    listViewModelViewModelTiles1 = listViewModelViewModel3.getTiles();
                }


        }
        if((dirtyFlags & 0x7L) != 0) {

                // One call configures the list from all four values, so any dirty bit re-runs the
                // whole setup; e.g. setUserModel leaves 2, and 2 & 0x7 = 2.
                app.tiles.TileRecyclerViewKt.setupTileList(this.recyclerView, listViewModelViewModelTiles1, userModel, listViewModelViewModelStripTheme2, typedContent);
        }
    }

    private ContentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public ContentListBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are mapped: slot 0 is the root layout and slot 1 the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, includedViews));
    }

}
