/*
 * Abstract data-binding base for an info screen with a banner, four text views and a scroll
 * container, bound to an ErrorPageViewModel, an AppViewModel and a LifecycleOwnerWrapper. The
 * setters are abstract, so the subclass records dirty state and schedules the rebind. The nullable
 * getters read back the protected fields, which stay null until a setter writes them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;
import app.errorpage2.ErrorPageViewModel;

import com.tv5.android.ui.MetaInfoBannerView;

public abstract class MetaInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final MetaInfoBannerView bannerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView ratingView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView footerView;
    protected ErrorPageViewModel itemState;
    protected LifecycleOwnerWrapper handler;
    /**
     * Read by getMetaInfo. Its name differs from the variable's, so a subclass setMetaInfo has to
     * assign this field for the getter to see the value.
     */
    protected AppViewModel metaInfoState;

    /**
     * The superclass is built first with the local observable field count, then the views are
     * stored as passed, already resolved by the subclass.
     */
    protected MetaInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MetaInfoBannerView bannerView, TextView titleView, TextView descriptionView,
            TextView ratingView, ScrollView scrollView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.ratingView = ratingView;
        this.scrollView = scrollView;
        this.footerView = footerView;
    }

    public abstract void setItemState(@Nullable ErrorPageViewModel itemState);

    public abstract void setHandler(@Nullable LifecycleOwnerWrapper handler);

    public abstract void setMetaInfo(@Nullable AppViewModel metaInfo);

    @Nullable
    public ErrorPageViewModel getItemState() {
        return itemState;
    }

    @Nullable
    public LifecycleOwnerWrapper getHandler() {
        return handler;
    }

    @Nullable
    public AppViewModel getMetaInfo() {
        return metaInfoState;
    }
}
