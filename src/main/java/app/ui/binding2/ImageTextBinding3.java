/*
 * Abstract base for a layout binding that exposes an image, a badge image, a title and a subtitle
 * as public final views. It also has protected fields for an artwork model and a presenter
 * wrapper, which nothing here assigns. The constructor stores the views after handing the root and
 * field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import ui.ArtworkModel;

public abstract class ImageTextBinding3
        extends ViewDataBinding {
    public final ImageView imageView;
    public final AppCompatImageView badgeImageView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    protected ArtworkModel itemState;
    protected LifecycleOwnerWrapper uiState;

    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, AppCompatImageView badgeImageView, AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.badgeImageView = badgeImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
