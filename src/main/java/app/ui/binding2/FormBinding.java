package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a form in a scroll view. It has four text fields with their layouts, an HTML checkbox,
 * three checkboxes, two buttons and three dividers. The subclass binds form state, a validator and
 * a presenter.
 */
public abstract class FormBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageButton imageButton;
    public final android.widget.ImageView imageView;
    public final com.tv5.android.ui.HtmlCheckBox htmlCheckBox;
    public final android.view.View dividerOne;
    public final com.google.android.material.textfield.TextInputEditText field1Input;
    public final com.google.android.material.textfield.TextInputLayout field1Layout;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final com.google.android.material.textfield.TextInputEditText field2Input;
    public final com.google.android.material.textfield.TextInputLayout field2Layout;
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxOne;
    public final com.google.android.material.textfield.TextInputEditText field3Input;
    public final com.google.android.material.textfield.TextInputLayout field3Layout;
    public final android.view.View dividerTwo;
    public final com.google.android.material.textfield.TextInputEditText field4Input;
    public final com.google.android.material.textfield.TextInputLayout field4Layout;
    public final android.view.View dividerThree;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView messageText;
    public final com.google.android.material.button.MaterialButton nextButton;
    public final android.widget.TextView footerText;
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxTwo;
    public final com.google.android.material.checkbox.MaterialCheckBox checkBoxThree;
    // variables
    // formState
    protected app.core.AppViewModel mFormState;
    // validator
    protected signup.SignUpView mValidator;
    // presenter
    protected binding.LifecycleOwnerWrapper mPresenter;

    /**
     * Many arguments share a type, such as the four TextInputEditText fields and the three
     * MaterialCheckBox views. A swapped argument still compiles and silently binds the wrong view,
     * so the order must match the subclass exactly.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton imageButton
        , android.widget.ImageView imageView
        , com.tv5.android.ui.HtmlCheckBox htmlCheckBox
        , android.view.View dividerOne
        , com.google.android.material.textfield.TextInputEditText field1Input
        , com.google.android.material.textfield.TextInputLayout field1Layout
        , com.google.android.material.button.MaterialButton submitButton
        , com.google.android.material.textfield.TextInputEditText field2Input
        , com.google.android.material.textfield.TextInputLayout field2Layout
        , com.google.android.material.checkbox.MaterialCheckBox checkBoxOne
        , com.google.android.material.textfield.TextInputEditText field3Input
        , com.google.android.material.textfield.TextInputLayout field3Layout
        , android.view.View dividerTwo
        , com.google.android.material.textfield.TextInputEditText field4Input
        , com.google.android.material.textfield.TextInputLayout field4Layout
        , android.view.View dividerThree
        , android.widget.ScrollView scrollView
        , android.widget.TextView messageText
        , com.google.android.material.button.MaterialButton nextButton
        , android.widget.TextView footerText
        , com.google.android.material.checkbox.MaterialCheckBox checkBoxTwo
        , com.google.android.material.checkbox.MaterialCheckBox checkBoxThree
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.htmlCheckBox = htmlCheckBox;
        this.dividerOne = dividerOne;
        this.field1Input = field1Input;
        this.field1Layout = field1Layout;
        this.submitButton = submitButton;
        this.field2Input = field2Input;
        this.field2Layout = field2Layout;
        this.checkBoxOne = checkBoxOne;
        this.field3Input = field3Input;
        this.field3Layout = field3Layout;
        this.dividerTwo = dividerTwo;
        this.field4Input = field4Input;
        this.field4Layout = field4Layout;
        this.dividerThree = dividerThree;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.nextButton = nextButton;
        this.footerText = footerText;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
    }
    /**
     * Abstract so callers can set variables through this base type without knowing the subclass.
     */
    public abstract void setFormState(app.core.AppViewModel formState);
    public abstract void setValidator(signup.SignUpView validator);
    public abstract void setPresenter(binding.LifecycleOwnerWrapper presenter);
}
