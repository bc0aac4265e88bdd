/*
 * Abstract base that exposes a title text view and a poster image view, with protected slots for a
 * TitleItem and a lifecycle wrapper that a concrete binding sets and binds; the constructor only
 * stores the two views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.selection.TitleItem;
import binding.LifecycleOwnerWrapper;

public abstract class TitleImageBaseBinding extends ViewDataBinding {
    //region GENERATED
    public final ImageView posterView;

    public final TextView titleView;

    /**
     * Nothing in this class assigns item or viewModel, so both stay null until a subclass sets
     * them.
     */
    protected TitleItem item;

    protected LifecycleOwnerWrapper viewModel;

    protected TitleImageBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleView,
            ImageView posterView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.posterView = posterView;
    }
    //endregion

}
