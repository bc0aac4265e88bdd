/*
 * Declares the seven views of a channel hero banner, with a bindable ChannelBannerViewModel and
 * lifecycle owner. HeroBannerBindingImpl extends this class and binds four of those views from the
 * banner.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;

import app.channel.ChannelBannerViewModel;

import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;

public abstract class HeroBannerBinding3 extends ViewDataBinding {

    @NonNull
    public final CropImageView image;
    @NonNull
    public final EllipsizingTextView description;
    @NonNull
    public final ImageView gradient;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final ImageView topLogo;

    @Bindable
    protected LifecycleOwnerWrapper mLifecycleOwner;
    @Bindable
    protected ChannelBannerViewModel mBanner;

    /**
     * The subclass passes each view from its bindings array, and this constructor only stores
     * them. Several parameters are ImageView, so their order decides which field holds which view.
     */
    protected HeroBannerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        CropImageView image, EllipsizingTextView description, ImageView gradient, ImageView icon,
        TextView title, FrameLayout titleContainer, ImageView topLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.description = description;
        this.gradient = gradient;
        this.icon = icon;
        this.title = title;
        this.titleContainer = titleContainer;
        this.topLogo = topLogo;
    }

}
