/*
 * Abstract holder for a layout with a HorizontalGridView and a TabLayout, stored once as public
 * final fields; the AdapterListRow and playback-state variables are protected and not assigned in
 * this class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;

import binding.LifecycleOwnerWrapper;
import app.channelpage.rows.AdapterListRow;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedGridBinding extends ViewDataBinding {
    // fields
    public final HorizontalGridView grid;
    public final TabLayout tabs;
    // variables
    protected AdapterListRow mPagerModel;
    protected LifecycleOwnerWrapper mPlaybackState;

    protected TabbedGridBinding(Object bindingComponent, View root, int localFieldCount
        , HorizontalGridView grid
        , TabLayout tabs
    ) {
        super(bindingComponent, root, localFieldCount);
        this.grid = grid;
        this.tabs = tabs;
    }
}
