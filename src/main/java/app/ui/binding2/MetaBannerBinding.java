/*
 * Abstract binding over two MetaInfoBannerView instances, first and second. It also holds an
 * AppViewModel and a LifecycleOwnerWrapper in protected fields. Both setters are abstract, so each
 * subclass decides how a new value reaches those fields and triggers rebinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tv5.android.ui.MetaInfoBannerView;

import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class MetaBannerBinding extends ViewDataBinding {
    public final MetaInfoBannerView bannerFirst;
    public final MetaInfoBannerView bannerSecond;
    protected AppViewModel mMetaInfo;
    protected LifecycleOwnerWrapper mViewModel;

    protected MetaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MetaInfoBannerView bannerFirst, MetaInfoBannerView bannerSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFirst = bannerFirst;
        this.bannerSecond = bannerSecond;
    }

    public abstract void setMetaInfo(AppViewModel MetaInfo);

    public abstract void setViewModel(LifecycleOwnerWrapper ViewModel);
}
