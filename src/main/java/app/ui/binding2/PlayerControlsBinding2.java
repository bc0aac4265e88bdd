/*
 * Abstract binding base for a six-view control layout. Subclasses receive the views through the
 * constructor and implement five setters that store the image, action, text and lifecycle
 * variables declared here. The protected fields let a subclass's bind step read back what its
 * setters stored.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import binding.ImageViewModel;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageView artworkView;
    public final ImageButton playButton;
    public final ImageView iconView;
    public final TextView subtitleView;

    /**
     * The first three arguments go to ViewDataBinding unchanged. The views are final, so they
     * cannot be replaced after construction.
     */
    protected PlayerControlsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleView
        , ImageView artworkView
        , ImageButton playButton
        , ImageView iconView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.artworkView = artworkView;
        this.playButton = playButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * Both primaryText and secondaryText hold ImageViewModel values, while duration below is an
     * ActionModel and progress a BindingText.
     */
    protected ImageViewModel primaryText;
    public abstract void setPrimaryText(ImageViewModel PrimaryText);

    protected ImageViewModel secondaryText;
    public abstract void setSecondaryText(ImageViewModel SecondaryText);

    protected binding.ActionModel duration;
    public abstract void setDuration(binding.ActionModel Duration);

    /**
     * Shared by the subclass's adapters in the same way as the content variables, and set only
     * through the abstract setViewState.
     */
    protected binding.LifecycleOwnerWrapper viewState;
    public abstract void setViewState(binding.LifecycleOwnerWrapper ViewState);

    protected binding.BindingText progress;
    public abstract void setProgress(binding.BindingText Progress);
}
