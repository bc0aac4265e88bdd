/*
 * Abstract data binding base for a card tile. Its constructor passes the binding component, root
 * view and local field count to ViewDataBinding, and stores each of the eleven view arguments in a
 * public final field. Two protected variable slots are declared for a subclass to assign and read
 * during binding: a SchedulePromotionItem view model and a LifecycleOwnerWrapper UI state.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import schedule.SchedulePromotionItem;

public abstract class CardTileBinding extends ViewDataBinding {

    protected CardTileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , TextView titleView
            , TextView subtitleView
            , TextView durationView
            , Group primaryGroup
            , Group secondaryGroup
            , ImageView imageView
            , Space spacer
            , TextView badgeView
            , TextView footerView
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.imageView = imageView;
        this.spacer = spacer;
        this.badgeView = badgeView;
        this.footerView = footerView;
        this.divider = divider;
    }

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final Group primaryGroup;
    @NonNull
    public final Group secondaryGroup;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Space spacer;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final View divider;
// variables
    protected SchedulePromotionItem viewModel;
    /**
     * Together with viewModel above, this slot stays null until a subclass assigns it, because
     * this class declares no setter.
     */
    protected LifecycleOwnerWrapper uiState;

}
