/*
 * Abstract data-binding base for a form screen with a close button, a background image, one text
 * field inside its TextInputLayout, a submit button, a scroll container and an error text view. It
 * declares three bound variables: a ForgotPasswordViewModel, an AppViewModel and a
 * LifecycleOwnerWrapper. The setters are abstract, so a concrete subclass stores each value and
 * schedules the rebind, while the getters here only read back the protected fields.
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

import app.account.ui.ForgotPasswordViewModel;
import app.core.AppViewModel;
import binding.LifecycleOwnerWrapper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ImageView backBackground;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText emailPassword;
    @NonNull
    public final MaterialButton login;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView metaError;
    /**
     * Backs getMetaInfo. Because the field name differs from the accessor, a subclass's
     * setMetaInfo has to write this field for the getter to return the value.
     */
    protected AppViewModel metaInfoState;
    protected ForgotPasswordViewModel formState;
    protected LifecycleOwnerWrapper handler;

    protected InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, ImageView backBackground, TextInputLayout emailLayout,
            TextInputEditText emailPassword, MaterialButton login, ScrollView scrollview,
            TextView metaError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.backBackground = backBackground;
        this.emailLayout = emailLayout;
        this.emailPassword = emailPassword;
        this.login = login;
        this.scrollview = scrollview;
        this.metaError = metaError;
    }

    public abstract void setFormState(@Nullable ForgotPasswordViewModel formState);

    public abstract void setHandler(@Nullable LifecycleOwnerWrapper handler);

    public abstract void setMetaInfo(@Nullable AppViewModel metaInfo);

    /**
     * Returns the last stored value, which is null until a subclass setter assigns it.
     */
    public ForgotPasswordViewModel getFormState() {
        return formState;
    }

    public LifecycleOwnerWrapper getHandler() {
        return handler;
    }

    public AppViewModel getMetaInfo() {
        return metaInfoState;
    }
}
