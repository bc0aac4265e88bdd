/*
 * Declares a layout binding with a MetaInfoBannerView header, a BottomNavigationView, and bindable
 * events and AppViewModel variables. The getters return the stored fields directly, while the
 * matching setters are abstract, so writes go through a concrete subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class MainNavBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.tv5.android.ui.MetaInfoBannerView headerBanner;
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNav;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected app.core.AppViewModel mViewModel;

    protected MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tv5.android.ui.MetaInfoBannerView headerBanner
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNav
    ) {
        // The views are stored only after ViewDataBinding's constructor has run with the binding
        // component, root and observable-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBanner = headerBanner;
        this.bottomNav = bottomNav;
    }
    public abstract void setEvents(@Nullable binding.LifecycleOwnerWrapper Events);
    @Nullable
    public binding.LifecycleOwnerWrapper getEvents() {
        return mEvents;
    }
    @Nullable
    public app.core.AppViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable app.core.AppViewModel ViewModel);
}
