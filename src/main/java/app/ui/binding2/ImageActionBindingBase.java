/*
 * Abstract base for a binding that holds an image view and an icon view, plus an artwork model and
 * a presenter as protected variables. Subclasses supply the two setters and the logic that binds
 * these variables to the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class ImageActionBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ImageView iconView;
    // variables
    protected ArtworkModel channelModel;
    protected LifecycleOwnerWrapper presenter;

    protected ImageActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , ImageView iconView
    ) {
        // The local field count goes straight to ViewDataBinding, fixing how many observable slots
        // a subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public abstract void setChannelModel(@Nullable ArtworkModel ChannelModel);

    public abstract void setHandler(@Nullable LifecycleOwnerWrapper Handler);
}
