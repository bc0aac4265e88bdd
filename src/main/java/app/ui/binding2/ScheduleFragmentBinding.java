/*
 * Abstract data-binding base for a schedule screen with a banner and two RecyclerViews, bound to a
 * ScheduleViewModel and a LifecycleOwnerWrapper through abstract setters. The static inflate
 * methods build the concrete binding from the fragment_schedule layout, using either the default
 * binding component or one the caller supplies.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ScheduleViewModel;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import com.tv5.android.ui.MetaInfoBannerView;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MetaInfoBannerView bannerView;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    protected ScheduleViewModel scheduleState;
    protected LifecycleOwnerWrapper handler;

    protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MetaInfoBannerView bannerView, RecyclerView primaryList, RecyclerView secondaryList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    public abstract void setScheduleState(@Nullable ScheduleViewModel scheduleState);

    public abstract void setHandler(@Nullable LifecycleOwnerWrapper handler);

    @NonNull
    public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil currently holds, which is null if none
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the returned root to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_schedule, null, false, component);
    }

}
