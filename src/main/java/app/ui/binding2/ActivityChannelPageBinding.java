/*
 * Abstract data-binding base for the channel page layout, holding its banner view, root constraint
 * layout and recycler view, which a subclass constructor passes in. It declares setters for an app
 * view model, a channel page view model and a handler wrapper. Its inflate methods build the
 * binding from the activity_channel_page layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

import app.channelpage.ChannelPageViewModel;

public abstract class ActivityChannelPageBinding extends ViewDataBinding {
    @NonNull
    public final MetaInfoBannerView bannerView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected app.core.AppViewModel mViewModel;
    protected ChannelPageViewModel mPageState;
    protected binding.LifecycleOwnerWrapper mHandler;

    protected ActivityChannelPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MetaInfoBannerView bannerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable app.core.AppViewModel ViewModel);
    public abstract void setPageState(@Nullable ChannelPageViewModel PageState);
    public abstract void setItemHandler(@Nullable binding.LifecycleOwnerWrapper ItemHandler);
    @NonNull
    public static ActivityChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the data-binding component registered as the default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChannelPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root is not added to any view, so the
        // caller must place getRoot() into the hierarchy itself, for example with setContentView.
        // The cast holds only if that layout maps to a subclass of this type.
        return (ActivityChannelPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel_page, null, false, component);
    }
}
