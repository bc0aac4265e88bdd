package app.ui.binding2;

import account.FormState;
import binding.LifecycleOwnerWrapper;
import app.core.AppViewModel;

/**
 * Holds the back button, image, title, email and password inputs, the two buttons, scroll view,
 * divider and footer of the form layout.
 */
public abstract class FormBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageButton backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText emailField;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordField;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton loginButton;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView footerView;
    // variables
    protected LifecycleOwnerWrapper mViewModel;
    protected FormState mFormState;
    protected AppViewModel mPresenter;

    /**
     * The three setters are abstract. The concrete subclass chooses the dirty bits and variable
     * ids, and when to request a rebind.
     */
    public abstract void setPresenter(@androidx.annotation.Nullable AppViewModel presenter);

    public abstract void setViewModel(@androidx.annotation.Nullable LifecycleOwnerWrapper viewModel);

    public abstract void setFormState(@androidx.annotation.Nullable FormState formState);

    /**
     * Views arrive already resolved and in a fixed order. The subclass must pass them in exactly
     * this sequence, since several share a type and a swap still compiles.
     */
    protected FormBinding2(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.ImageView imageView
        , com.google.android.material.button.MaterialButton submitButton
        , android.widget.TextView titleView
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText emailField
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText passwordField
        , com.google.android.material.button.MaterialButton loginButton
        , android.widget.ScrollView scrollView
        , android.view.View divider
        , android.widget.TextView footerView
    ) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.emailLayout = emailLayout;
        this.emailField = emailField;
        this.passwordLayout = passwordLayout;
        this.passwordField = passwordField;
        this.loginButton = loginButton;
        this.scrollView = scrollView;
        this.divider = divider;
        this.footerView = footerView;
    }

}
