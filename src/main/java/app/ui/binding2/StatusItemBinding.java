/*
 * Base binding for a status row of three AppCompat text views, two icons and a progress bar. It
 * declares artwork view-model and presenter slots for a subclass to fill in and bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class StatusItemBinding extends ViewDataBinding {
    protected ArtworkModel mViewModel;
    protected LifecycleOwnerWrapper mPresenter;
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final ProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * The constructor order (action, left icon, right icon, subtitle, progress bar, title) differs
     * from the field order, so a subclass must pass views in exactly this sequence.
     */
    protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView actionView
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , ProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }
}
