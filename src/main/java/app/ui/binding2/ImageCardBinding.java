/*
 * Abstract data-binding base for an image card: it keeps final references to eight views (a crop
 * image, two AppCompat image views, an ellipsizing title, a thumbnail, a subtitle, an actions row
 * and an overlay) and two protected slots for a HeroModel and a LifecycleOwnerWrapper. Only the
 * constructor is defined here, so the concrete subclass looks up the views, fills the two slots
 * and applies them when its bindings run.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.productset.HeroModel;

import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;

public abstract class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final EllipsizingTextView titleView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final AppCompatImageView badgeView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final LinearLayout actionsContainer;
    @NonNull
    public final ImageView overlayView;
    /**
     * Protected and not final, so a subclass setter can replace the model and a later rebind reads
     * whatever value is current.
     */
    protected HeroModel mState;
    protected LifecycleOwnerWrapper mHandler;

    /**
     * The superclass is built first from the component, root and local observable field count,
     * then each view argument is stored as passed, so a subclass must hand in views already
     * resolved from the inflated layout.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CropImageView cropImageView, AppCompatImageView iconView, EllipsizingTextView titleView,
            ImageView thumbView, AppCompatImageView badgeView, TextView subtitleView,
            LinearLayout actionsContainer, ImageView overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropImageView = cropImageView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.thumbView = thumbView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.actionsContainer = actionsContainer;
        this.overlayView = overlayView;
    }
}
