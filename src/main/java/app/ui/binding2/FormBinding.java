/*
 * Declares the base binding for a registration-style form with email, password and first and last
 * name fields, their input layouts, several check boxes, two buttons, labels, dividers and a
 * scroll view. View references are fixed once the constructor runs. The form state, validator and
 * presenter sit in protected fields. Their setters are abstract, so a subclass decides how a value
 * is stored and rebound. The getters only read those fields, so each returns whatever a subclass
 * stored there, or null if nothing has been stored yet.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageView backBackground;
    public final com.tv5.android.ui.HtmlCheckBox consentCheckBox;
    public final android.view.View dividerOne;
    public final com.google.android.material.textfield.TextInputEditText emailEdit;
    public final com.google.android.material.textfield.TextInputLayout field1Layout;
    public final com.google.android.material.button.MaterialButton continueButton;
    public final com.google.android.material.textfield.TextInputEditText firstNameEdit;
    public final com.google.android.material.textfield.TextInputLayout field2Layout;
    public final com.google.android.material.checkbox.MaterialCheckBox termsCheckBox;
    public final com.google.android.material.textfield.TextInputEditText lastNameEdit;
    public final com.google.android.material.textfield.TextInputLayout field3Layout;
    public final android.view.View dividerTwo;
    public final com.google.android.material.textfield.TextInputEditText passwordEdit;
    public final com.google.android.material.textfield.TextInputLayout field4Layout;
    public final android.view.View dividerThree;
    public final android.widget.ScrollView scrollview;
    public final android.widget.TextView headerLabel;
    public final com.google.android.material.button.MaterialButton registerButton;
    public final android.widget.TextView footerLabel;
    public final com.google.android.material.checkbox.MaterialCheckBox newsletterCheckBox;
    public final com.google.android.material.checkbox.MaterialCheckBox marketingCheckBox;
    // variables
    // formState
    protected app.core.AppViewModel mFormState;
    // validator
    protected signup.SignUpView mValidator;
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;

    /**
     * Arguments are assigned to fields strictly by position, and many share a type (four
     * TextInputEditText, four TextInputLayout, three MaterialCheckBox, three plain View dividers).
     * Swapping two of them in a subclass call still compiles but wires the wrong view, so the call
     * order must match this list exactly.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.ImageView backBackground
        , com.tv5.android.ui.HtmlCheckBox consentCheckBox
        , android.view.View dividerOne
        , com.google.android.material.textfield.TextInputEditText emailEdit
        , com.google.android.material.textfield.TextInputLayout field1Layout
        , com.google.android.material.button.MaterialButton continueButton
        , com.google.android.material.textfield.TextInputEditText firstNameEdit
        , com.google.android.material.textfield.TextInputLayout field2Layout
        , com.google.android.material.checkbox.MaterialCheckBox termsCheckBox
        , com.google.android.material.textfield.TextInputEditText lastNameEdit
        , com.google.android.material.textfield.TextInputLayout field3Layout
        , android.view.View dividerTwo
        , com.google.android.material.textfield.TextInputEditText passwordEdit
        , com.google.android.material.textfield.TextInputLayout field4Layout
        , android.view.View dividerThree
        , android.widget.ScrollView scrollview
        , android.widget.TextView headerLabel
        , com.google.android.material.button.MaterialButton registerButton
        , android.widget.TextView footerLabel
        , com.google.android.material.checkbox.MaterialCheckBox newsletterCheckBox
        , com.google.android.material.checkbox.MaterialCheckBox marketingCheckBox
    ) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it; every field id a subclass observes must be below this count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backBackground = backBackground;
        this.consentCheckBox = consentCheckBox;
        this.dividerOne = dividerOne;
        this.emailEdit = emailEdit;
        this.field1Layout = field1Layout;
        this.continueButton = continueButton;
        this.firstNameEdit = firstNameEdit;
        this.field2Layout = field2Layout;
        this.termsCheckBox = termsCheckBox;
        this.lastNameEdit = lastNameEdit;
        this.field3Layout = field3Layout;
        this.dividerTwo = dividerTwo;
        this.passwordEdit = passwordEdit;
        this.field4Layout = field4Layout;
        this.dividerThree = dividerThree;
        this.scrollview = scrollview;
        this.headerLabel = headerLabel;
        this.registerButton = registerButton;
        this.footerLabel = footerLabel;
        this.newsletterCheckBox = newsletterCheckBox;
        this.marketingCheckBox = marketingCheckBox;
    }
    /**
     * Abstract because the subclass owns the dirty bits and rebind logic that a value change must
     * trigger.
     */
    public abstract void setFormState(app.core.AppViewModel formState);
    public abstract void setValidator(signup.SignUpView validator);
    public abstract void setPresenter(binding.LifecycleOwnerWrapper presenter);

    /**
     * Returns the stored form state without any rebinding; this is null until a subclass assigns
     * mFormState.
     */
    public app.core.AppViewModel getFormState() {
        return mFormState;
    }

    /**
     * Like getFormState, this reads the protected field directly and can return null.
     */
    public signup.SignUpView getValidator() {
        return mValidator;
    }

    public binding.LifecycleOwnerWrapper getPresenter() {
        return mPresenter;
    }
}
