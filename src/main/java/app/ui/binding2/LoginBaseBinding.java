/*
 * Declares the view references and bindable variables of a login form layout with twenty-two
 * views. These include email and password fields with their input layouts, four Material buttons,
 * several text views, a scroll view and a Lottie loading animation. Concrete subclasses pass in
 * views that are already mapped, and the constructor only stores them after handing the binding
 * component, root and observable-field count to ViewDataBinding. The three variables are an events
 * wrapper, a LoginContract presenter and an AppViewModel, and each has an abstract setter.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LoginBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and public, so callers reach views directly through the binding,
     * and an instance stays tied to the one inflated layout it was built from.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.widget.ImageView closeBackground;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailInputLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton primaryButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final com.google.android.material.button.MaterialButton secondaryButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton tertiaryButton;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.ScrollView scrollview;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final com.google.android.material.button.MaterialButton footerButton;
    @NonNull
    public final android.widget.TextView linkText;
    @NonNull
    public final android.widget.TextView headerTitleText;
    /**
     * These fields have no getters in this class; the abstract setters below are the declared
     * public way to change them.
     */
    @Bindable
    protected binding.LifecycleOwnerWrapper mEvents;
    @Bindable
    protected app.login.LoginContract mPresenter;
    @Bindable
    protected app.core.AppViewModel mViewModel;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. Two
     * TextInputEditText, four MaterialButton and many TextView parameters share types, so a swap
     * still compiles and only shows up as the wrong views being bound.
     */
    protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , android.widget.ImageButton closeButton
        , android.widget.ImageView closeBackground
        , com.google.android.material.textfield.TextInputEditText emailEditText
        , com.google.android.material.textfield.TextInputLayout emailInputLayout
        , com.google.android.material.button.MaterialButton primaryButton
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ImageButton backButton
        , android.view.View dividerView
        , com.google.android.material.button.MaterialButton secondaryButton
        , com.google.android.material.button.MaterialButton tertiaryButton
        , android.widget.TextView infoText
        , android.widget.TextView descriptionText
        , com.google.android.material.textfield.TextInputEditText passwordEditText
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , android.view.View separatorView
        , android.widget.ScrollView scrollview
        , android.widget.TextView footerText
        , com.google.android.material.button.MaterialButton footerButton
        , android.widget.TextView linkText
        , android.widget.TextView headerTitleText
    ) {
        // _localFieldCount is how many observable fields the base class tracks for this layout;
        // the stores below run only after the base constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.closeButton = closeButton;
        this.closeBackground = closeBackground;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backButton = backButton;
        this.dividerView = dividerView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.infoText = infoText;
        this.descriptionText = descriptionText;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.separatorView = separatorView;
        this.scrollview = scrollview;
        this.footerText = footerText;
        this.footerButton = footerButton;
        this.linkText = linkText;
        this.headerTitleText = headerTitleText;
    }
    /**
     * These are abstract so code holding only a LoginBaseBinding can set all three variables
     * without knowing which concrete layout binding it has.
     */
    public abstract void setEvents(@Nullable binding.LifecycleOwnerWrapper Events);
    public abstract void setPresenter(@Nullable app.login.LoginContract Presenter);
    public abstract void setViewModel(@Nullable app.core.AppViewModel ViewModel);
}
