/*
 * Declares a layout binding for two MetaInfoBannerView views, each paired with a Notice variable,
 * plus an events wrapper. The three setters are abstract. LoginScreenBinding embeds this type and
 * calls all three from its executeBindings, passing the session's message banner as the first
 * notice and its form's message as the second.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MetaInfoBannersBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.tv5.android.ui.MetaInfoBannerView firstBanner;
    @NonNull
    public final com.tv5.android.ui.MetaInfoBannerView secondBanner;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected app.alerts.Notice mFirstBannerData;
    @Bindable
    protected app.alerts.Notice mSecondBannerData;

    protected MetaInfoBannersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tv5.android.ui.MetaInfoBannerView firstBanner
        , com.tv5.android.ui.MetaInfoBannerView secondBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstBanner = firstBanner;
        this.secondBanner = secondBanner;
    }
    public abstract void setEvents(@Nullable binding.LifecycleOwnerWrapper Events);
    public abstract void setFirstBannerData(@Nullable app.alerts.Notice FirstBannerData);
    public abstract void setSecondBannerData(@Nullable app.alerts.Notice SecondBannerData);
}
