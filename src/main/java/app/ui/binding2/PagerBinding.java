/*
 * Abstract holder for a layout with a ViewPager2, a TabLayout and an ImageView, each stored once
 * by the constructor in a public final field; the page-content and playback-state variables are
 * protected and not assigned in this class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import binding.LifecycleOwnerWrapper;
import app.content.model.PageContent;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBinding extends ViewDataBinding {
    // fields
    public final ImageView icon;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    // variables
    protected PageContent mPagerModel;
    protected LifecycleOwnerWrapper mPlaybackState;

    protected PagerBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 pager
        , TabLayout tabs
        , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.icon = icon;
    }
}
