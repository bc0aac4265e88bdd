/*
 * Abstract base holding an icon image view and a label text view, set once by the protected
 * constructor, plus two protected variable fields that subclasses fill.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.ImageMetaLabelItem;
import binding.LifecycleOwnerWrapper;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Both variables start null and have no setters or getters here, so only subclasses can read or
   * write them.
   */
  protected ImageMetaLabelItem contentModel;

  protected LifecycleOwnerWrapper userModel;

  protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
