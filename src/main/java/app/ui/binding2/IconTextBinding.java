/*
 * Abstract data-binding base for a layout with an icon image and title and subtitle text views,
 * received from a subclass constructor and exposed as final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;

public abstract class IconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * No setters are declared here, so these fields are written only by subclasses or code in the
     * same package.
     */
    protected ArtworkModel mViewModel;
    protected binding.LifecycleOwnerWrapper mHandler;
    protected app.strip.StripTheme mItem;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
