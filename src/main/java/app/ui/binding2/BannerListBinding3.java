/*
 * Holds the views and variables of a layout with a banner above a RecyclerView. The constructor
 * stores the two views once, and the three protected fields carry the bound presenter, adapter
 * item and view model. The setters are abstract, so a concrete subclass decides how each value is
 * stored and redrawn. Only the presenter and adapter item have getters here.
 */
package app.ui.binding2;

import binding.LifecycleOwnerWrapper;
import app.core.AppViewModel;
import home.HomeViewModel;

public abstract class BannerListBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final com.tv5.android.ui.MetaInfoBannerView bannerView;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected AppViewModel mPresenter;
    protected HomeViewModel mAdapterItem;
    protected LifecycleOwnerWrapper mViewModel;

    public abstract void setPresenter(@androidx.annotation.Nullable AppViewModel presenter);

    @androidx.annotation.Nullable
    public AppViewModel getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable LifecycleOwnerWrapper viewModel);

    public abstract void setAdapterItem(@androidx.annotation.Nullable HomeViewModel item);

    @androidx.annotation.Nullable
    public HomeViewModel getAdapterItem() {
        return mAdapterItem;
    }

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observed
     * fields from it.
     */
    protected BannerListBinding3(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , com.tv5.android.ui.MetaInfoBannerView bannerView
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
    }

}
