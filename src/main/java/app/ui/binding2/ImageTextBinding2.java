/*
 * Declares the base binding for a row with an icon, a thumbnail, a title and a subtitle, plus
 * presenter and item variables for a subclass to fill. No setters are declared here, so a subclass
 * alone decides how those variables are set and rebound.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    // views
    public final android.widget.ImageView icon;
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.appcompat.widget.AppCompatTextView subtitle;
    // variables
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;
    // item
    protected ui.ArtworkModel mItem;

    /**
     * Views are captured once and never reassigned; title and subtitle share a type, so their
     * argument order matters.
     */
    protected ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatImageView thumbnail
        , androidx.appcompat.widget.AppCompatTextView title
        , androidx.appcompat.widget.AppCompatTextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }
}
