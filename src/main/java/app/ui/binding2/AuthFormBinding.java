/*
 * Abstract base that keeps final references to a form's widgets and three nullable binding
 * variables. A concrete subclass supplies every widget to the protected constructor. That
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each widget once, so the references cannot be swapped after construction. The
 * variable fields are protected so a subclass's setters can write them, and the public getters
 * only read them back.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.ui.SettingsModel;
import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class AuthFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView closeBackground;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Each TextInputEditText field here has a matching TextInputLayout field (email, password,
   * phone, code); in Material components the layout is the wrapper that shows the hint and error
   * text for its edit text.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialCheckBox rememberCheckBox;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialCheckBox termsCheckBox;

  @NonNull
  public final MaterialCheckBox newsCheckBox;

  /**
   * The three variable fields start null and are written only by a subclass's setter
   * implementations; the getters return whatever was last stored, including null.
   */
  protected SettingsModel settingsModel;

  protected AppViewModel pageModel;

  protected LifecycleOwnerWrapper userModel;

  /**
   * The widget arguments are assigned by position, so a subclass must pass them in this exact
   * order; swapping two of the same type, such as two MaterialButtons or two TextInputEditTexts,
   * still compiles but wires the wrong view.
   */
  protected AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ImageView closeBackground, MaterialButton primaryButton, View divider,
      TextView titleText, TextInputEditText emailInput, TextInputLayout emailLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      MaterialCheckBox rememberCheckBox, TextInputEditText phoneInput, TextInputLayout phoneLayout,
      MaterialButton submitButton, ImageView logoImage, MaterialButton cancelButton,
      MaterialButton resendButton, TextInputEditText codeInput, TextInputLayout codeLayout,
      MaterialButton nextButton, ScrollView scrollview, TextView messageText,
      MaterialCheckBox termsCheckBox, MaterialCheckBox newsCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeBackground = closeBackground;
    this.primaryButton = primaryButton;
    this.divider = divider;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.rememberCheckBox = rememberCheckBox;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.cancelButton = cancelButton;
    this.resendButton = resendButton;
    this.codeInput = codeInput;
    this.codeLayout = codeLayout;
    this.nextButton = nextButton;
    this.scrollview = scrollview;
    this.messageText = messageText;
    this.termsCheckBox = termsCheckBox;
    this.newsCheckBox = newsCheckBox;
  }

  /**
   * The setters are abstract, so each concrete binding decides how storing a variable marks it
   * dirty and schedules a rebind; all three accept null.
   */
  public abstract void setSettingsModel(@Nullable SettingsModel settingsModel);

  public abstract void setPageModel(@Nullable AppViewModel pageModel);

  public abstract void setUserModel(@Nullable LifecycleOwnerWrapper userModel);

    /**
     * The getters read the protected fields directly and neither trigger nor wait for a rebind.
     */
    public SettingsModel getSettingsModel() {
        return settingsModel;
    }

    public AppViewModel getPageModel() {
        return pageModel;
    }

    public LifecycleOwnerWrapper getUserModel() {
        return userModel;
    }
}
