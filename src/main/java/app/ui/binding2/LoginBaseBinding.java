package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base for a full login layout holding twenty-two views and three bindable variables: events,
 * presenter and view model.
 */
public abstract class LoginBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final com.google.android.material.button.MaterialButton footerButton;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final android.widget.TextView helpText;
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected login.LoginPresenter mPresenter;
    @Bindable
    protected app.core.AppViewModel mViewModel;

    /**
     * The order of the views here is a contract. A subclass passes views from its bindings array
     * in exactly this order, and swapping two views of the same type compiles without error but
     * wires the wrong view.
     */
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , android.widget.ImageButton backButton
        , android.widget.ImageView backgroundImage
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.button.MaterialButton primaryButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageButton closeButton
        , android.view.View dividerView
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.button.MaterialButton tertiaryButton
        , android.widget.TextView captionText
        , android.widget.TextView hintText
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , android.view.View separatorView
        , android.widget.ScrollView scrollContainer
        , android.widget.TextView footerText
        , com.google.android.material.button.MaterialButton footerButton
        , android.widget.TextView linkText
        , android.widget.TextView helpText
    ) {
        // Each view reference is final and assigned exactly once. Only the three bindable
        // variables change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.backButton = backButton;
        this.backgroundImage = backgroundImage;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.captionText = captionText;
        this.hintText = hintText;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.separatorView = separatorView;
        this.scrollContainer = scrollContainer;
        this.footerText = footerText;
        this.footerButton = footerButton;
        this.linkText = linkText;
        this.helpText = helpText;
    }
    /**
     * The three setters accept null. The subclass decides which views rebind when each variable
     * changes.
     */
    public abstract void setEvents(@Nullable binding.LifecycleOwnerWrapper Events);
    public abstract void setPresenter(@Nullable login.LoginPresenter Presenter);
    public abstract void setViewModel(@Nullable app.core.AppViewModel ViewModel);
}
