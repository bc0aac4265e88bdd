/*
 * Holds fifteen views of a full player screen as public final fields, plus three bindable values:
 * a Boolean favorite flag, the ProgramData and the lifecycle owner. It declares no setters and no
 * binding logic. Nothing here reads the bindable fields, so writing them into the views is left to
 * whatever extends this class.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;
import com.tv5.android.ui.FavoriteButton;

import app.content.model.ProgramData;

public abstract class FullPlayerBindingBase extends ViewDataBinding {

    @NonNull
    public final CropImageView backdrop;
    @NonNull
    public final LinearLayout infoRow;
    @NonNull
    public final LinearLayout controlsRow;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final EllipsizingTextView description;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout actions;
    @NonNull
    public final FavoriteButton favoriteButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ExtendedFloatingActionButton playFab;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final View scrim;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final View divider;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; any code that unboxes
     * it must check for null first.
     */
    @Bindable
    protected Boolean mFavorite;
    @Bindable
    protected ProgramData mProgramData;
    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;

    /**
     * The constructor stores each argument one to one, in the order listed. Swapping two arguments
     * of the same type, such as the three LinearLayouts or the several ImageViews, still compiles
     * but puts the wrong view in a field.
     */
    protected FullPlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView backdrop, LinearLayout infoRow, LinearLayout controlsRow,
        ImageView posterImage, EllipsizingTextView description, TextView title,
        LinearLayout actions, FavoriteButton favoriteButton, ImageView shareButton,
        ImageView closeButton, ExtendedFloatingActionButton playFab, FloatingActionButton fab,
        View scrim, ImageView logo, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.infoRow = infoRow;
        this.controlsRow = controlsRow;
        this.posterImage = posterImage;
        this.description = description;
        this.title = title;
        this.actions = actions;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.playFab = playFab;
        this.fab = fab;
        this.scrim = scrim;
        this.logo = logo;
        this.divider = divider;
    }

}
