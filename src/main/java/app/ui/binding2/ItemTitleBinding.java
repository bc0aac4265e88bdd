/*
 * Base binding for a titled item, holding an ArtworkModel and handler. It exposes title and
 * subtitle views and a nested ProgressItemBinding3 for the image.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class ItemTitleBinding extends ViewDataBinding {
    protected ArtworkModel presenter;
    
    protected LifecycleOwnerWrapper handler;
    /**
     * A nested binding of its own, so subclasses bind into it instead of into a single view.
     */
    public final ProgressItemBinding3 imageBinding;
    public final TextView subtitleText;
    public final TextView titleText;
    
    protected ItemTitleBinding(final Object o, final View view, final int n, final TextView titleText, final ProgressItemBinding3 imageBinding, final TextView subtitleText) {
        super(o, view, n);
        this.titleText = titleText;
        this.imageBinding = imageBinding;
        this.subtitleText = subtitleText;
    }
}
