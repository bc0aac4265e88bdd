/*
 * Abstract data-binding holder for a single AppCompatImageView icon. Subclasses bind the icon from
 * the protected ImageViewModel and LifecycleOwnerWrapper fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class BaseIconBinding extends ViewDataBinding
{
  public final AppCompatImageView icon;
  protected LifecycleOwnerWrapper mCallbacks;
  protected ImageViewModel mImageModel;

  protected BaseIconBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView icon)
  {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
  }
}
