/*
 * View binding for a CardView-rooted poster tile with an action icon, artwork, a banner text and
 * an overlay image. bind looks up each child by id in a fixed order and builds the holder only if
 * all four exist. inflate inflates the tile layout, adds it to the parent if asked, and delegates
 * to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ca.tv5.video.R;

import androidx.viewbinding.ViewBindings;

public final class PosterTileBinding {
  private final androidx.cardview.widget.CardView rootView;

  public final ImageView actionButton;

  public final ImageView artwork;

  public final TextView bannerText;

  public final ImageView overlayImage;

  private PosterTileBinding(androidx.cardview.widget.CardView rootView,
      ImageView actionButton, ImageView artwork, TextView bannerText,
      ImageView overlayImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.artwork = artwork;
    this.bannerText = bannerText;
    this.overlayImage = overlayImage;
  }

  public static PosterTileBinding bind(View rootView) {
    int id;
    // The labelled block exits at the first missing view while id still holds that view's resource
    // id, which the code after the block turns into the error message.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.artwork;
      ImageView artwork = ViewBindings.findChildViewById(rootView, id);
      if (artwork == null) {
        break missingId;
      }

      id = R.id.banner;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.overlay_when_playable;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a CardView.
      return new PosterTileBinding((androidx.cardview.widget.CardView) rootView, actionButton,
          artwork, bannerText, overlayImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PosterTileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the tile root is returned instead of the parent, then
    // added by hand when requested; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_meta_tile_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
