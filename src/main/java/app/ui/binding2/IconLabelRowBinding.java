/*
 * Declares eight views of a row built from icons and labels, with a bindable ArtworkModel and
 * lifecycle owner. No setters or binding code appear here, and nothing in this class reads the two
 * bindable fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;

import binding.LifecycleOwnerWrapper;

public abstract class IconLabelRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView counter;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected ArtworkModel mArtwork;

    /**
     * Each view is stored one to one in parameter order. leadingIcon, trailingIcon and badge are
     * all ImageView, so passing them in the wrong order compiles but swaps them.
     */
    protected IconLabelRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leadingIcon, TextView title, ImageView trailingIcon, TextView subtitle,
        View divider, ImageView badge, ProgressBar progressBar, TextView counter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.title = title;
        this.trailingIcon = trailingIcon;
        this.subtitle = subtitle;
        this.divider = divider;
        this.badge = badge;
        this.progressBar = progressBar;
        this.counter = counter;
    }

}
