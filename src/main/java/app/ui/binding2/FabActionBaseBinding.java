/*
 * Abstract base that exposes a container, a floating action button and a title and a subtitle
 * view, plus two variables. A subclass fills those variables through the abstract setters, and
 * callers read them back through the getters. The constructor only stores the views it is given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.productpage2.ExtendedSummaryViewModel;
import binding.LifecycleOwnerWrapper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabActionBaseBinding extends ViewDataBinding {
    //region GENERATED
    public final LinearLayout container;

    public final FloatingActionButton fab;

    public final TextView subtitleView;

    public final TextView titleView;

    protected ExtendedSummaryViewModel itemData;

    protected LifecycleOwnerWrapper screenState;

    protected FabActionBaseBinding(
            Object bindingComponent, View root, int localFieldCount, LinearLayout container,
            FloatingActionButton fab, TextView titleView, TextView subtitleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.fab = fab;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The concrete binding implements this. getItemData only reads the protected field, so it
     * returns whatever the implementation stored there, or null if nothing was stored.
     */
    public abstract void setItemData(
            ExtendedSummaryViewModel extendedSummaryViewModel);
    public abstract void setScreenState(LifecycleOwnerWrapper lifecycleOwnerWrapper);

    public ExtendedSummaryViewModel getItemData() {
        return itemData;
    }

    public LifecycleOwnerWrapper getScreenState() {
        return screenState;
    }
    //endregion

}
