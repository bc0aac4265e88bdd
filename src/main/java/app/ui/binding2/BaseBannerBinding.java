/*
 * Abstract data-binding holder for a layout that pairs a MetaInfoBannerView with a RecyclerView.
 * Both views are final fields set once by the constructor. Subclasses implement the three setters,
 * which fill the protected app view model, theme page view model and LifecycleOwnerWrapper fields
 * that their bindings read.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;
import com.tv5.android.ui.MetaInfoBannerView;
import themepage.ThemePageViewModel;

public abstract class BaseBannerBinding extends ViewDataBinding
{
  public final MetaInfoBannerView banner;
  protected LifecycleOwnerWrapper callbacks;
  public final RecyclerView list;
  protected AppViewModel mAppViewModel;
  protected ThemePageViewModel mThemePageViewModel;

  protected BaseBannerBinding(Object bindingComponent, View root, int localFieldCount, MetaInfoBannerView banner, RecyclerView list)
  {
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.list = list;
  }

  public abstract void setAppViewModel(AppViewModel appViewModel);

  public abstract void setCallbacks(LifecycleOwnerWrapper callbacks);

  public abstract void setThemePageViewModel(ThemePageViewModel themePageViewModel);
}
