/*
 * Declares a toolbar's image button and icon view, with a bindable lifecycle owner and Session.
 * The abstract setters leave it to a subclass to decide how each value reaches the views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import app.ads.Session;

public abstract class ToolbarButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton button;
    @NonNull
    public final ImageView icon;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected Session mSession;

    /**
     * The constructor only stores the two views passed in; both fields stay fixed for the life of
     * the binding.
     */
    protected ToolbarButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton button, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
    }

    public abstract void setLifecycleOwner(@Nullable LifecycleOwnerWrapper lifecycleOwner);

    public abstract void setSession(@Nullable Session session);

}
