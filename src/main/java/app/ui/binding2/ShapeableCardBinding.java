/*
 * Declares the abstract binding for a shaped card: an image, an icon, a title, a subtitle, a
 * description, a favorite button and a play button inside a container. The constructor stores each
 * view reference as passed and forwards the binding component, root and local field count to
 * ViewDataBinding. The cardModel and actionHandler fields are left for subclasses to fill.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import app.content.model.CardModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.tv5.android.ui.EllipsizingTextView;
import com.tv5.android.ui.FavoriteButton;

public abstract class ShapeableCardBinding extends ViewDataBinding {

  public final ShapeableImageView cardImage;

  public final LinearLayout container;

  public final ImageView iconView;

  public final EllipsizingTextView titleView;

  public final FavoriteButton favoriteButton;

  public final TextView subtitleView;

  public final FloatingActionButton playButton;

  public final EllipsizingTextView descriptionView;

  /**
   * Protected, so a concrete subclass can store and read back the card model it binds.
   */
  protected CardModel cardModel;

  protected LifecycleOwnerWrapper actionHandler;

  protected ShapeableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cardImage, LinearLayout container, ImageView iconView,
      EllipsizingTextView titleView, FavoriteButton favoriteButton, TextView subtitleView,
      FloatingActionButton playButton, EllipsizingTextView descriptionView) {
    // _localFieldCount is the number of observable fields the concrete subclass tracks; the view
    // references are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.container = container;
    this.iconView = iconView;
    this.titleView = titleView;
    this.favoriteButton = favoriteButton;
    this.subtitleView = subtitleView;
    this.playButton = playButton;
    this.descriptionView = descriptionView;
  }
}
