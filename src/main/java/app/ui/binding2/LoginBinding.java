/*
 * Binds a login and account form: email, password, phone and code inputs, several action buttons,
 * three checkboxes, title and message text, and an included meta-info banners binding. Inputs come
 * from a page model, a user model and a SettingsModel. The settings model's error-banner and
 * loading LiveData are observed in slots 0 and 1. Changes only set dirtyFlags bits.
 * executeBindings runs each group of adapters behind its own mask and then flushes the included
 * binding at once. invalidateAll and setLifecycleOwner are passed on to the included binding so it
 * keeps step with this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ca.tv5.video.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tv5.android.login.LoginHelper;

import app.account.ui.InputFieldBindings;
import app.account.ui.SettingsModel;
import app.account2.EditProfileContract;
import app.alerts.MessageBanner;
import app.core.AppViewModel;
import app.icons.ButtonBindings;
import app.icons.CheckBoxBindings;
import app.ui.model.Checkable;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import binding.TextInputBinding;
import session.SessionComponent;

public class LoginBinding extends AuthFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root of the form; its tag is cleared in the constructor like the other bound views.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Holds the two banners; it gets the page banner, the error banner and the user model as
     * events.
     */
    private final MetaInfoBannersBinding includedBinding;
    /**
     * Bits: 0x1 error-banner LiveData, 0x2 loading LiveData, 0x4 user model, 0x8 page model, 0x10
     * settings model, 0x20 full invalidation; every mask in executeBindings includes 0x20.
     */
    private long dirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // 25 slots, the same count mapBindings is given. Slot 19 holds the included
        // meta_info_banners layout inside root slot 0, and slots 20 to 24 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"meta_info_banners"}, new int[]{19}, new int[]{R.layout.meta_info_banners});
        sViewsWithIds.put(R.id.scrollview, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.logout_icon, 22);
        sViewsWithIds.put(R.id.close_background, 23);
        sViewsWithIds.put(R.id.close, 24);
    }
    
    public LoginBinding(DataBindingComponent component, View view) {
        // After mapping, slot 19 holds a MetaInfoBannersBinding, not a view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }
    
    private LoginBinding(DataBindingComponent component, View view, Object[] array) {
        // Two local fields, for the error-banner and loading LiveData slots.
        super(component, view, 2, (ImageButton)array[24], (ImageView)array[23], (MaterialButton)array[18], (View)array[21], (TextView)array[2], (TextInputEditText)array[8], (TextInputLayout)array[7], (TextInputEditText)array[4], (TextInputLayout)array[3], (MaterialCheckBox)array[15], (TextInputEditText)array[6], (TextInputLayout)array[5], (MaterialButton)array[17], (ImageView)array[22], (MaterialButton)array[9], (MaterialButton)array[12], (TextInputEditText)array[11], (TextInputLayout)array[10], (MaterialButton)array[16], (ScrollView)array[20], (TextView)array[1], (MaterialCheckBox)array[13], (MaterialCheckBox)array[14]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.emailInput.setTag((Object)null);
        this.emailLayout.setTag((Object)null);
        this.passwordInput.setTag((Object)null);
        this.passwordLayout.setTag((Object)null);
        this.newsCheckBox.setTag((Object)null);
        this.phoneInput.setTag((Object)null);
        this.phoneLayout.setTag((Object)null);
        this.resendButton.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.includedBinding = (MetaInfoBannersBinding)array[19];
        // Registers the included binding as a child of this one in the data binding library.
        this.setContainedBinding(this.includedBinding);
        this.nextButton.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.codeInput.setTag((Object)null);
        this.codeLayout.setTag((Object)null);
        this.cancelButton.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rememberCheckBox.setTag((Object)null);
        this.termsCheckBox.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the -1 with the invalidation bit alone and marks the included binding invalid
        // too.
        this.invalidateAll();
    }
    
    /**
     * Slot 1, the loading LiveData; field id 0 sets bit 0x2 and returns true so a rebind is
     * requested; other ids return false.
     */
    private boolean onChangeLoadingLiveData(LiveData liveData, int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return b;
            }
        }
        return false;
    }
    
    /**
     * Slot 0, the error-banner LiveData; sets bit 0x1.
     */
    private boolean onChangeErrorLiveData(LiveData liveData, int fieldId) {
        boolean b = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return b;
            }
        }
        return false;
    }
    
    @Override
    public void setPageModel(AppViewModel pageModel) {
        // Bit 0x8 reaches only the page-banner path (mask 0x28); no form values are re-read.
        this.pageModel = pageModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    public void setUserModel(LifecycleOwnerWrapper userModel) {
        // Bit 0x4 rebinds every adapter that receives userModel and the included binding's events,
        // but not the loading-only backgrounds.
        this.userModel = userModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setSettingsModel(SettingsModel settingsModel) {
        // Bit 0x10 re-reads every settings value and re-registers both LiveData slots onto the new
        // model.
        this.settingsModel = settingsModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes during binding set new bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final LifecycleOwnerWrapper userModel = this.userModel;
        final AppViewModel pageModel = this.pageModel;
        final SettingsModel settingsModel = this.settingsModel;
        // 0x36 covers invalidation, settings, user model and loading, the inputs of the three
        // lockable fields.
        final long formFlags = dirtyFlags & 0x36L;
        final int formChanged = (formFlags == 0L) ? 0 : 1;
        // 0x28 is invalidation or page model, the only inputs of the page banner.
        final long pageFlags = dirtyFlags & 0x28L;
        final int pageChanged = (pageFlags == 0L) ? 0 : 1;
        MessageBanner pageBanner;
        if (pageChanged != 0) {
            SessionComponent session;
            if (pageModel != null) {
                session = pageModel.getSession();
            }
            else {
                session = null;
            }
            if (session != null) {
                pageBanner = session.getMessageBanner();
            }
            else {
                pageBanner = null;
            }
        }
        else {
            pageBanner = null;
        }
        MessageBanner errorBanner;
        TextInputBinding passwordField;
        TextInputBinding phoneField;
        ActionModel nextAction;
        TextInputBinding emailField;
        Checkable termsCheck;
        BindingText title;
        Checkable newsCheck;
        ActionModel resendAction;
        Checkable rememberCheck;
        ActionModel submitAction;
        ActionModel primaryAction;
        ActionModel cancelAction;
        TextInputBinding codeField;
        BindingText message;
        boolean isLoading;
        // 0x37 is every bit except the page-model bit, so a page-only change skips all settings
        // reads.
        if ((dirtyFlags & 0x37L) != 0x0L) {
            // 0x31 is invalidation, settings or error LiveData; a loading or user change does not
            // re-read the error banner.
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData errorData;
                if (settingsModel != null) {
                    errorData = settingsModel.getErrorBanner();
                }
                else {
                    errorData = null;
                }
                // Registers slot 0 even when null, so switching to a null settings model drops the
                // old observer.
                this.updateLiveDataRegistration(0, errorData);
                if (errorData != null) {
                    errorBanner = (MessageBanner)errorData.getValue();
                }
                else {
                    errorBanner = null;
                }
            }
            else {
                errorBanner = null;
            }
            if (formChanged != 0) {
                LiveData loadingData;
                EditProfileContract form;
                if (settingsModel != null) {
                    loadingData = settingsModel.getLoading();
                    form = settingsModel.getForm();
                }
                else {
                    form = null;
                    loadingData = null;
                }
                // Runs on user-only changes too, because formFlags includes the user bit.
                this.updateLiveDataRegistration(1, loadingData);
                Boolean loading = loadingData != null ? (Boolean)loadingData.getValue() : null;
                if (form != null) {
                    passwordField = form.getPasswordState();
                    phoneField = form.getPhoneState();
                    emailField = form.getEmailInput();
                }
                else {
                    passwordField = null;
                    phoneField = null;
                    emailField = null;
                }
                // A null loading value unboxes to false, so fields bind as not loading until the
                // LiveData holds a value.
                isLoading = ViewDataBinding.safeUnbox(loading);
                // 0x34 is invalidation, settings or user model. Example: loading alone emits, so
                // dirtyFlags is 0x2. formChanged is 1 but this test fails, so the button and
                // checkbox values stay null and the matching adapters below are skipped too.
                if ((dirtyFlags & 0x34L) != 0x0L && form != null) {
                    nextAction = form.getNextAction();
                    termsCheck = form.getTermsCheck();
                    title = form.getTitle();
                    message = form.getMessage();
                    newsCheck = form.getNewsCheck();
                    primaryAction = form.getPrimaryAction();
                    resendAction = form.getResendAction();
                    cancelAction = form.getCancelAction();
                    rememberCheck = form.getRememberCheck();
                    submitAction = form.getSubmitAction();
                    codeField = form.getCodeInput();
                }
                else {
                    primaryAction = null;
                    message = null;
                    cancelAction = null;
                    submitAction = null;
                    newsCheck = null;
                    resendAction = null;
                    nextAction = null;
                    title = null;
                    rememberCheck = null;
                    termsCheck = null;
                    codeField = null;
                }
            }
            else {
                // Reached only when the error bit alone is set, so isLoading and the form values
                // are not needed; their adapter gates all fail.
                isLoading = false;
                primaryAction = null;
                message = null;
                cancelAction = null;
                codeField = null;
                submitAction = null;
                newsCheck = null;
                resendAction = null;
                nextAction = null;
                title = null;
                rememberCheck = null;
                termsCheck = null;
                emailField = null;
                passwordField = null;
                phoneField = null;
            }
        }
        else {
            isLoading = false;
            primaryAction = null;
            message = null;
            cancelAction = null;
            codeField = null;
            submitAction = null;
            newsCheck = null;
            resendAction = null;
            nextAction = null;
            title = null;
            rememberCheck = null;
            termsCheck = null;
            emailField = null;
            passwordField = null;
            phoneField = null;
            errorBanner = null;
        }
        // Same 0x34 gate as the read above, so these adapters never receive the placeholder nulls
        // set on a loading-only change.
        if ((dirtyFlags & 0x34L) != 0x0L) {
            ButtonBindings.bindMaterialButton(this.submitButton, submitAction, userModel);
            BindingAdapters.bindText(this.messageText, message, userModel);
            CheckBoxBindings.bindCheckBox(this.newsCheckBox, newsCheck, userModel);
            ButtonBindings.bindMaterialButton(this.resendButton, resendAction, userModel);
            ButtonBindings.bindMaterialButton(this.nextButton, nextAction, userModel);
            ButtonBindings.bindMaterialButton(this.primaryButton, primaryAction, userModel);
            LoginHelper.bindHintText(this.codeInput, codeField, userModel);
            ButtonBindings.bindMaterialButton(this.cancelButton, cancelAction, userModel);
            BindingAdapters.bindText(this.titleText, title, userModel);
            CheckBoxBindings.bindCheckBox(this.rememberCheckBox, rememberCheck, userModel);
            CheckBoxBindings.bindCheckBox(this.termsCheckBox, termsCheck, userModel);
        }
        // The lockable fields take isLoading, so they rebind on loading changes as well as on form
        // or user changes.
        if (formChanged != 0) {
            InputFieldBindings.bindLockableField(this.emailInput, emailField, userModel, isLoading);
            InputFieldBindings.bindLockableField(this.passwordInput, passwordField, userModel, isLoading);
            InputFieldBindings.bindLockableField(this.phoneInput, phoneField, userModel, isLoading);
        }
        // 0x32 is invalidation, settings or loading. These adapters take only isLoading, so a
        // user-model change leaves them alone.
        if ((dirtyFlags & 0x32L) != 0x0L) {
            InputFieldBindings.setInputBackground(this.emailLayout, isLoading);
            InputFieldBindings.setInputBackground(this.passwordLayout, isLoading);
            InputFieldBindings.setInputBackground(this.phoneLayout, isLoading);
            InputFieldBindings.setInputVisible(this.codeLayout, isLoading);
        }
        if (pageChanged != 0) {
            // Set only when the page banner was recomputed; otherwise the included binding keeps
            // its last value.
            this.includedBinding.setFirstBannerData(pageBanner);
        }
        if ((dirtyFlags & 0x24L) != 0x0L) {
            this.includedBinding.setEvents(userModel);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.includedBinding.setSecondBannerData(errorBanner);
        }
        // Runs on every pass, so the included binding applies any values set above, or its own
        // pending changes, before this method returns.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either this binding or the included one counts, so callers see the
            // form as bound only when both are flushed.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        // Invalidates the included binding as well, so its views are rebound even if none of its
        // setters run in the next pass.
        this.includedBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots given to updateLiveDataRegistration: 0 error banner, 1
        // loading.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeLoadingLiveData((LiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeErrorLiveData((LiveData)object, fieldId);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData inside the included binding is observed with the same
        // lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11, 2 and 17 match each setter's notifyPropertyChanged. Unknown ids return false and
        // leave the variables unchanged.
        if (11 == variableId) {
            this.setUserModel((LifecycleOwnerWrapper)variable);
        }
        else if (2 == variableId) {
            this.setPageModel((AppViewModel)variable);
        }
        else {
            if (17 != variableId) {
                return false;
            }
            this.setSettingsModel((SettingsModel)variable);
        }
        return true;
    }
}
