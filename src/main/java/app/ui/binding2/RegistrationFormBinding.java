/*
 * Binds a registration form to three variables: a UI-state presenter, an app view model used for
 * its session banner, and a SignUpView that supplies field hints, buttons, checkboxes, labels and
 * a notice. An included meta_info_banners binding is a contained child. It receives the session
 * message banner, the presenter as its events and the notice, and its invalidation, pending state
 * and lifecycle owner are forwarded to it. Each setter sets one dirty bit and requests a rebind.
 * executeBindings reads only what the changed bits require, binds twelve form views, updates the
 * banners, and then runs the child's bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ca.tv5.video.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tv5.android.login.LoginHelper;
import com.tv5.android.ui.HtmlCheckBox;

import app.alerts.MessageBanner;
import app.alerts.Notice;
import app.core.AppViewModel;
import app.icons.ButtonBindings;
import app.icons.CheckBoxBindings;
import app.ui.model.Checkable;
import app.ui.model.CheckableText;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import binding.TextInputBinding;
import session.SessionComponent;
import signup.SignUpView;

public class RegistrationFormBinding extends FormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are 24 slots: the root at 0 includes meta_info_banners at slot 13. Slots 0 to 12
        // are tagged views, and slots 14 to 23 are found by id through VIEW_ID_MAP.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(24);
        INCLUDED_LAYOUTS.setIncludes(
                0,
                new String[]{"meta_info_banners"},
                new int[]{13},
                new int[]{R.layout.meta_info_banners});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.scrollview, 14);
        VIEW_ID_MAP.put(R.id.left_divider, 15);
        VIEW_ID_MAP.put(R.id.right_divider, 16);
        VIEW_ID_MAP.put(R.id.first_name_input, 17);
        VIEW_ID_MAP.put(R.id.last_name_input, 18);
        VIEW_ID_MAP.put(R.id.email_input, 19);
        VIEW_ID_MAP.put(R.id.password_input, 20);
        VIEW_ID_MAP.put(R.id.consent_divider, 21);
        VIEW_ID_MAP.put(R.id.back_background, 22);
        VIEW_ID_MAP.put(R.id.back, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final MetaInfoBannersBinding metaInfoBanners;

    // bit 0: presenter, bit 1: form state, bit 2: validator, bit 3: full rebind
    private long dirtyFlags = -1L;

    public RegistrationFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[23]
                , (ImageView) bindings[22]
                , (HtmlCheckBox) bindings[11]
                , (View) bindings[21]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[19]
                , (MaterialButton) bindings[2]
                , (TextInputEditText) bindings[4]
                , (TextInputLayout) bindings[17]
                , (MaterialCheckBox) bindings[10]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[18]
                , (View) bindings[15]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[20]
                , (View) bindings[16]
                , (ScrollView) bindings[14]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[12]
                , (TextView) bindings[1]
                , (MaterialCheckBox) bindings[8]
                , (MaterialCheckBox) bindings[9]
        );
        // Thirteen tags are cleared, one for each of slots 0 to 12; slot 13 holds the included
        // binding instead.
        this.consentCheckBox.setTag(null);
        this.emailEdit.setTag(null);
        this.registerButton.setTag(null);
        this.firstNameEdit.setTag(null);
        this.termsCheckBox.setTag(null);
        this.lastNameEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.metaInfoBanners = (MetaInfoBannersBinding) bindings[13];
        // setContainedBinding makes this binding the include's container, so the child's rebind
        // requests go through this parent.
        setContainedBinding(this.metaInfoBanners);
        this.passwordEdit.setTag(null);
        this.headerLabel.setTag(null);
        this.continueButton.setTag(null);
        this.footerLabel.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.marketingCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        // The child is invalidated too, so the first pass, and any later full rebind, refreshes
        // the banners' own views.
        metaInfoBanners.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banners counts here, because executeBindings always runs them.
        if (metaInfoBanners.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11, 2 and 17 select the presenter, the form state and the validator; any other id
        // returns false.
        if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        } else if (2 == variableId) {
            setFormState((AppViewModel) variable);
        } else if (17 == variableId) {
            setValidator((SignUpView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable LifecycleOwnerWrapper Presenter) {
        // The presenter is stored in the inherited mPresenter field. Bit 0x1 makes executeBindings
        // refresh the form views and the banner events.
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setFormState(@Nullable AppViewModel FormState) {
        // Bit 0x2 drives only the first banner's data.
        this.mFormState = FormState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setValidator(@Nullable SignUpView Validator) {
        // Bit 0x4 refreshes the form views and the second banner's notice.
        this.mValidator = Validator;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included banners receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        metaInfoBanners.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so setters called during binding schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwnerWrapper presenter = this.mPresenter;
        AppViewModel formState = this.mFormState;
        SignUpView validator = this.mValidator;
        TextInputBinding passwordHint = null;
        TextInputBinding firstNameHint = null;
        TextInputBinding lastNameHint = null;
        ActionModel continueAction = null;
        Notice notice = null;
        ActionModel registerAction = null;
        BindingText title = null;
        BindingText header = null;
        CheckableText consentCheckable = null;
        Checkable newsletterCheckable = null;
        Checkable marketingCheckable = null;
        Checkable termsCheckable = null;
        TextInputBinding emailHint = null;
        MessageBanner messageBanner = null;

        // 0xd means a presenter change, a validator change or a full rebind; only the form state
        // bit 0x2 on its own skips the validator reads.
        if ((dirtyFlags & 0xdL) != 0) {
            if (validator != null) {
                // The local names do not match the getters: continueAction holds
                // getFacebookButton(), registerAction holds getSubscribeButton(), header holds
                // getSeparatorLabel(), consentCheckable holds getNewsletterChecked(),
                // newsletterCheckable holds getMarketingChecked() and marketingCheckable holds
                // getEmailChecked().
                passwordHint = validator.getPasswordField();
                firstNameHint = validator.getFirstNameField();
                lastNameHint = validator.getLastNameField();
                continueAction = validator.getFacebookButton();
                registerAction = validator.getSubscribeButton();
                title = validator.getTitle();
                header = validator.getSeparatorLabel();
                consentCheckable = validator.getNewsletterChecked();
                newsletterCheckable = validator.getMarketingChecked();
                marketingCheckable = validator.getEmailChecked();
                termsCheckable = validator.getTermsChecked();
                emailHint = validator.getEmailField();
            }
            // The notice is read under 0xc, the same mask that later pushes it to the banners, so
            // a skipped read never sends a null notice.
            if ((dirtyFlags & 0xcL) != 0 && validator != null) {
                notice = validator.getSubmitAction();
            }
        }
        // 0xa means a form state change or a full rebind. A null form state or session leaves
        // messageBanner null, and that null is then passed to the first banner.
        if ((dirtyFlags & 0xaL) != 0) {
            SessionComponent sessionComponent = null;
            if (formState != null) {
                sessionComponent = formState.getSession();
            }
            if (sessionComponent != null) {
                messageBanner = sessionComponent.getMessageBanner();
            }
        }
        // For example, setPresenter alone gives 0x1. This block passes, so all twelve views rebind
        // with the validator values read above. The events block (0x9) also passes, while the
        // banner data blocks (0xa and 0xc) are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            CheckBoxBindings.bindHtmlCheckBox(this.consentCheckBox, consentCheckable, presenter);
            LoginHelper.bindHintText(this.emailEdit, emailHint, presenter);
            ButtonBindings.bindMaterialButton(this.registerButton, registerAction, presenter);
            LoginHelper.bindHintText(this.firstNameEdit, firstNameHint, presenter);
            CheckBoxBindings.bindCheckBox(this.termsCheckBox, termsCheckable, presenter);
            LoginHelper.bindHintText(this.lastNameEdit, lastNameHint, presenter);
            LoginHelper.bindHintText(this.passwordEdit, passwordHint, presenter);
            BindingAdapters.bindText(this.headerLabel, header, presenter);
            ButtonBindings.bindMaterialButton(this.continueButton, continueAction, presenter);
            BindingAdapters.bindText(this.footerLabel, title, presenter);
            CheckBoxBindings.bindCheckBox(this.newsletterCheckBox, newsletterCheckable, presenter);
            CheckBoxBindings.bindCheckBox(this.marketingCheckBox, marketingCheckable, presenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.metaInfoBanners.setFirstBannerData(messageBanner);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.metaInfoBanners.setEvents(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.metaInfoBanners.setSecondBannerData(notice);
        }
        // This runs on every pass, so changes inside the banners apply even when no variable bit
        // is set.
        executeBindingsOn(metaInfoBanners);
    }
}
