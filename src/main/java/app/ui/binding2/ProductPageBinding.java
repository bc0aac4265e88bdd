/*
 * Base binding for the product page layout, holding its meta info banner and recycler view plus
 * three variables: a page state, an item handler and a product handler. The static inflate helpers
 * create the concrete binding for fragment_product_page, and a subclass implements the setters.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

import app.core.AppViewModel;
import app.productpage.ProductInfoViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class ProductPageBinding extends ViewDataBinding {

    public final MetaInfoBannerView bannerView;

    public final RecyclerView recyclerView;

    protected AppViewModel mPageState;

    protected LifecycleOwnerWrapper mItemHandler;

    protected ProductInfoViewModel mProductHandler;

    protected ProductPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 MetaInfoBannerView bannerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
    }

    public static ProductPageBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default binding component.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductPageBinding inflateWithComponent(LayoutInflater inflater,
                                                          ViewGroup root,
                                                          boolean attachToRoot,
                                                          Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the view is added to root. The cast throws ClassCastException if that binding is
        // not a ProductPageBinding.
        return (ProductPageBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_product_page, root, attachToRoot, bindingComponent);
    }

    public abstract void setItemHandler(LifecycleOwnerWrapper itemHandler);

    public abstract void setProductHandler(ProductInfoViewModel productHandler);
}
