/*
 * Abstract binding base for a progress item. Its constructor passes the binding component, root
 * and local field count to ViewDataBinding, and keeps the icon, label, badge and progress bar
 * views in public final fields. An ArtworkModel slot and a UI-state slot are declared with
 * abstract setters, so each concrete binding decides how setting them schedules a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class ProgressItemBinding3 extends ViewDataBinding {

    protected ProgressItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , TextView labelView
            , ImageView badgeView
            , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
        this.badgeView = badgeView;
        this.progressBar = progressBar;
    }

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final ProgressBar progressBar;
// variables
    protected ArtworkModel viewModel;
    protected LifecycleOwnerWrapper uiState;

    public abstract void setViewModel(@Nullable ArtworkModel viewModel);

    public abstract void setUiState(@Nullable LifecycleOwnerWrapper uiState);

}
