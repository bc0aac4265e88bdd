/*
 * Declares the five views of a profile row, along with a bindable ArtworkModel and lifecycle
 * owner. The class has no setters or binding code of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.ArtworkModel;

import binding.LifecycleOwnerWrapper;

public abstract class ProfileRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView name;
    @NonNull
    public final AppCompatTextView subtitle;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected ArtworkModel mArtwork;

    /**
     * Each passed view is stored as it arrives. name and subtitle share a type, so the order of
     * those two arguments decides which text view each field refers to.
     */
    protected ProfileRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, AppCompatImageView statusIcon, ConstraintLayout container,
        AppCompatTextView name, AppCompatTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.container = container;
        this.name = name;
        this.subtitle = subtitle;
    }

}
