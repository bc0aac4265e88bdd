/*
 * Abstract base holding a thumbnail image and two text views, assigned once by the protected
 * constructor, plus three protected variable fields with no setters or getters here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.strip.StripTheme;
import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * contentDetails is typed as StripTheme; like the other two fields it starts null, and only
   * subclasses write it.
   */
  protected StripTheme contentDetails;

  protected ArtworkModel posterViewModel;

  protected LifecycleOwnerWrapper userModel;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnailImage, AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
