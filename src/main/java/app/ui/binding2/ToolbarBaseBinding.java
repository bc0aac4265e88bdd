/*
 * Abstract binding base holding four located views (an image, an icon, a title and a subtitle) and
 * two protected variables, an artwork item and a lifecycle wrapper. It declares no setters, so a
 * subclass supplies how the variables are set and bound.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import ui.ArtworkModel;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps the views in final public
     * fields.
     */
    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , AppCompatImageView iconView
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * item and viewState stay null until a subclass assigns them.
     */
    protected ArtworkModel item;

    protected LifecycleOwnerWrapper viewState;
}
