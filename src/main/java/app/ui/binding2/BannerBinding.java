/*
 * Abstract data-binding holder for a layout with one MetaInfoBannerView, keeping a view model and
 * a presenter that concrete subclasses assign through the abstract setters and that the getters
 * return as stored.
 */
package app.ui.binding2;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBinding extends ViewDataBinding {
    protected app.core.AppViewModel mViewModel;
    protected binding.LifecycleOwnerWrapper mPresenter;

    public final com.tv5.android.ui.MetaInfoBannerView bannerView;

    protected BannerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.tv5.android.ui.MetaInfoBannerView bannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }

    /**
     * getViewModel only reflects the argument if the implementation stores it in mViewModel.
     */
    public abstract void setViewModel(app.core.AppViewModel ViewModel);

    public abstract void setPresenter(binding.LifecycleOwnerWrapper Presenter);


    public app.core.AppViewModel getViewModel() {
        return mViewModel;
    }

    public binding.LifecycleOwnerWrapper getPresenter() {
        return mPresenter;
    }
}
