/*
 * Declares the thirteen views of a login form and three binding variables: a form state, an item
 * handler and an action handler. A concrete subclass must implement the three setters and the
 * binding pass. This base class keeps the view references, set once in the constructor, and
 * exposes the stored variables through getters. Callers reach the views directly through the
 * public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.AppViewModel;
import app.account2.EditPasswordContract;
import binding.LifecycleOwnerWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Extends ViewDataBinding, so dirty tracking, rebind scheduling and lifecycle handling come from
 * the library and the subclass.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageView backBackground;

    public final MaterialButton submitButton;

    public final TextInputLayout emailLayout;

    public final TextView errorText;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    public final TextView forgotText;

    public final MaterialButton loginButton;

    public final ScrollView scrollview;

    public final View divider;

    public final TextView footerText;

    protected AppViewModel mFormState;

    protected LifecycleOwnerWrapper mItemHandler;

    protected EditPasswordContract mActionHandler;

    /**
     * Each view argument is stored in the field of the same name, so callers must pass them in
     * declaration order. _localFieldCount goes to ViewDataBinding as the number of observed
     * fields.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageButton backButton, ImageView backBackground, MaterialButton submitButton,
                               TextInputLayout emailLayout, TextView errorText, TextInputEditText emailInput,
                               TextInputEditText passwordInput, TextInputLayout passwordLayout,
                               TextView forgotText, MaterialButton loginButton, ScrollView scrollview,
                               View divider, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backBackground = backBackground;
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.errorText = errorText;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
        this.scrollview = scrollview;
        this.divider = divider;
        this.footerText = footerText;
    }

    public abstract void setFormState(AppViewModel formState);

    public abstract void setItemHandler(LifecycleOwnerWrapper itemHandler);

    public abstract void setActionHandler(EditPasswordContract actionHandler);

    /**
     * The getters only read the protected fields that the subclass fills, and none of them
     * schedules a rebind.
     */
    public AppViewModel getFormState() {
        return mFormState;
    }

    public LifecycleOwnerWrapper getItemHandler() {
        return mItemHandler;
    }

    public EditPasswordContract getActionHandler() {
        return mActionHandler;
    }
}
