/*
 * Abstract base for a layout binding that exposes a recycler view, a logo, a close button, a
 * nested TitleImageBinding and a MetaInfoBannerView, plus three protected variable fields. The
 * constructor passes the root and field count to ViewDataBinding and stores the views. Subclasses
 * implement the three setters, and this class declares no getters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import about.AboutViewModel;
import session.SessionComponent;
import binding.LifecycleOwnerWrapper;

import com.tv5.android.ui.MetaInfoBannerView;

public abstract class BannerListBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ImageView logoImage;
    public final ImageButton closeButton;
    public final TitleImageBinding infoView;
    public final MetaInfoBannerView bannerView;
    /**
     * Nothing in this class writes these fields, so they stay null until a subclass setter assigns
     * them.
     */
    protected SessionComponent session;
    protected LifecycleOwnerWrapper presenter;
    protected AboutViewModel viewModel;

    protected BannerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton, ImageView logoImage, androidx.recyclerview.widget.RecyclerView recyclerView, TitleImageBinding infoView, MetaInfoBannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.infoView = infoView;
        this.bannerView = bannerView;
    }

    public abstract void setItem(SessionComponent session);

    public abstract void setPresenter(LifecycleOwnerWrapper presenter);

    public abstract void setListState(AboutViewModel viewModel);

}
