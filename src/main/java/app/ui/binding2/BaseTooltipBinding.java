/*
 * Abstract data-binding holder for an ImageView icon and a TileTooltipView. Subclasses implement
 * setModel and setCallbacks, which fill the protected TileTooltipViewModel and
 * LifecycleOwnerWrapper fields used to bind those two views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import binding.LifecycleOwnerWrapper;
import com.tv5.android.ui.TileTooltipView;
import ui.TileTooltipViewModel;

public abstract class BaseTooltipBinding extends ViewDataBinding
{
  public final ImageView icon;
  protected LifecycleOwnerWrapper mCallbacks;
  protected TileTooltipViewModel mModel;
  public final TileTooltipView tooltip;

  protected BaseTooltipBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TileTooltipView tooltip)
  {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.tooltip = tooltip;
  }

  public abstract void setCallbacks(LifecycleOwnerWrapper callbacks);

  public abstract void setModel(TileTooltipViewModel model);
}
