/*
 * Holds the views of a form with text input layouts and fields, two buttons, a divider and a
 * scroll view, plus three bound values: a presenter, a view model and form state. The constructor
 * stores each view once in a final field. The setters are abstract, so storing and redrawing are
 * up to a subclass, while the getters read the protected fields directly.
 */
package app.ui.binding2;

import app.account2.EditEmailContract;
import binding.LifecycleOwnerWrapper;
import app.core.AppViewModel;

public abstract class FormBinding2 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageButton backButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backBackground;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton registrationButton;
    @androidx.annotation.NonNull
    public final android.widget.TextView loginTitle;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordHint;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton loginSubmitButton;
    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollview;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.TextView registrationText;
    // variables
    protected LifecycleOwnerWrapper userModel;
    protected EditEmailContract mFormState;
    protected AppViewModel pageModel;

    public abstract void setPresenter(@androidx.annotation.Nullable AppViewModel presenter);

    public abstract void setViewModel(@androidx.annotation.Nullable LifecycleOwnerWrapper viewModel);

    public abstract void setFormState(@androidx.annotation.Nullable EditEmailContract formState);

    /**
     * localFieldCount goes to ViewDataBinding unchanged. The view arguments must arrive in the
     * declared order, since each is assigned positionally to its field.
     */
    protected FormBinding2(@androidx.annotation.Nullable java.lang.Object bindingComponent, @androidx.annotation.NonNull android.view.View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.ImageView backBackground
        , com.google.android.material.button.MaterialButton registrationButton
        , android.widget.TextView loginTitle
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputEditText passwordHint
        , com.google.android.material.textfield.TextInputLayout passwordLayout
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.button.MaterialButton loginSubmitButton
        , android.widget.ScrollView scrollview
        , android.view.View divider
        , android.widget.TextView registrationText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.backBackground = backBackground;
        this.registrationButton = registrationButton;
        this.loginTitle = loginTitle;
        this.emailLayout = emailLayout;
        this.passwordHint = passwordHint;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.loginSubmitButton = loginSubmitButton;
        this.scrollview = scrollview;
        this.divider = divider;
        this.registrationText = registrationText;
    }


    /**
     * Returns pageModel as a subclass left it. Callers must handle null, since the abstract setter
     * accepts null and nothing here assigns the field.
     */
    public AppViewModel getPresenter() {
        return pageModel;
    }

    /**
     * Returns userModel, which may be null for the same reason as pageModel.
     */
    public LifecycleOwnerWrapper getViewModel() {
        return userModel;
    }

    /**
     * Returns mFormState, the form state value a subclass's setFormState is expected to keep; it
     * may be null.
     */
    public EditEmailContract getFormState() {
        return mFormState;
    }
}
