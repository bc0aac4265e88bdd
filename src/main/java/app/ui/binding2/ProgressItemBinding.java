/*
 * Abstract binding over a progress row. It holds title and subtitle text, an icon, divider,
 * separator, footer, a ProgressBar and a nested ProgressItemBinding3 for the progress container.
 * It also keeps an ArtworkModel and a LifecycleOwnerWrapper for subclasses. The constructor only
 * stores the views it is given and there are no setters, so subclasses decide how the model fields
 * are written and bound.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class ProgressItemBinding extends ViewDataBinding {
    public final View divider;
    public final View footer;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    /**
     * Held as a binding rather than a View, so its views are reached through that binding's own
     * fields.
     */
    public final ProgressItemBinding3 progressContainer;
    public final View separator;
    public final AppCompatTextView subtitleView;
    public final TextView titleView;
    protected ArtworkModel mModel;
    protected LifecycleOwnerWrapper mViewModel;

    protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
        AppCompatTextView subtitleView, View divider, AppCompatImageView iconView, View separator,
        ProgressItemBinding3 progressContainer, ProgressBar progressBar, View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.iconView = iconView;
        this.separator = separator;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.footer = footer;
    }
}
