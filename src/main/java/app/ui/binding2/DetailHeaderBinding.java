/*
 * Abstract base that keeps final references to a header's banner view, item list, back and menu
 * buttons, title, subtitle and footer texts and two icons, plus three nullable binding variables.
 * A subclass passes every widget to the protected constructor in parameter order and implements
 * the three setters. The getters only return the stored fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.android.ui.MetaInfoBannerView;

import app.account.ui.TermsRefusalConfirmationViewModel;
import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class DetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MetaInfoBannerView bannerView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * The three variable fields start null, and only the subclass's setter implementations write
   * them.
   */
  protected TermsRefusalConfirmationViewModel listingModel;

  protected AppViewModel pageModel;

  protected LifecycleOwnerWrapper userModel;

  /**
   * Two ImageButtons, two ImageViews and three TextViews are assigned by position, so mixing up
   * same-typed arguments compiles but binds the wrong widgets.
   */
  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MetaInfoBannerView bannerView, RecyclerView itemList, ImageButton backButton,
      TextView titleText, ImageView leftIcon, ImageView rightIcon, ImageButton menuButton,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.itemList = itemList;
    this.backButton = backButton;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.menuButton = menuButton;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setListingModel(@Nullable TermsRefusalConfirmationViewModel listingModel);

  public abstract void setPageModel(@Nullable AppViewModel pageModel);

  public abstract void setUserModel(@Nullable LifecycleOwnerWrapper userModel);

    public TermsRefusalConfirmationViewModel getListingModel() {
        return listingModel;
    }

    public AppViewModel getPageModel() {
        return pageModel;
    }

    public LifecycleOwnerWrapper getUserModel() {
        return userModel;
    }
}
