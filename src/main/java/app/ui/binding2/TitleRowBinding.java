/*
 * Base binding for a title row with title, subtitle and count text views, an icon and a nested
 * progress tile binding. It adds presenter and artwork view-model slots for a subclass.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class TitleRowBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected ArtworkModel mViewModel;
    public final android.widget.ImageView iconView;
    public final ProgressTileBinding loadingView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView countView;

    /**
     * Arguments run title, icon, subtitle, loading binding, count; loadingView holds a nested
     * binding rather than a view.
     */
    protected TitleRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
        , ProgressTileBinding loadingView
        , android.widget.TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.loadingView = loadingView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.countView = countView;
    }
}
