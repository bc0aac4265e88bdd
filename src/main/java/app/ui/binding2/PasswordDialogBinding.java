/*
 * Binds a sign-in dialog to an events handler, an app view model and a login presenter. The
 * handler goes to every bind call, and the view model's session message banner fills the first
 * banner of an included banners layout. The presenter supplies texts, inputs, button actions, a
 * loading-animation switch and a notice for the second banner. Each setter stores its value, sets
 * one dirty bit and requests a rebind. Nothing here is observed, so changes inside the presenter
 * show only after a setter or invalidateAll runs again. executeBindings reads only what the set
 * bits need, updates the views, then runs the included banners binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.alerts.MessageBanner;
import app.alerts.Notice;
import app.core.AppViewModel;
import app.icons.ButtonBindings;
import app.login.LoginContract;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.ButtonBinder;
import binding.LifecycleOwnerWrapper;
import binding.TextInputBinding;
import ca.tv5.video.R;
import com.tv5.android.login.LoginHelper;
import session.SessionComponent;

public class PasswordDialogBinding extends LoginBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // 24 slots in all; the root in slot 0 includes the banners layout, whose binding sits in
        // slot 17.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(0, 
            new String[] {"meta_info_banners"},
            new int[] {17},
            new int[] {R.layout.meta_info_banners});
        // Slots 18 to 23 hold views found by id that carry no bound expressions; they go to the
        // base class and none is rebound here.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.scrollview, 18);
        VIEW_IDS.put(R.id.left_divider, 19);
        VIEW_IDS.put(R.id.right_divider, 20);
        VIEW_IDS.put(R.id.password_input, 21);
        VIEW_IDS.put(R.id.close_background, 22);
        VIEW_IDS.put(R.id.close, 23);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final MetaInfoBannersBinding loadingBinding;

    public PasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }
    private PasswordDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots are reserved, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.view.View) bindings[20]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the bound views and the root; the views found by id in slots 18
        // to 23 are left as they are.
        this.loadingAnimation.setTag(null);
        this.emailEditText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.linkText.setTag(null);
        this.backButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingBinding = (MetaInfoBannersBinding) bindings[17];
        setContainedBinding(this.loadingBinding);
        this.descriptionText.setTag(null);
        this.subtitleText.setTag(null);
        this.passwordEditText.setTag(null);
        this.infoText.setTag(null);
        this.footerButton.setTag(null);
        this.footerText.setTag(null);
        this.headerTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 events, 0x2 view model, 0x4 presenter, 0x8 everything. 0x8 alone
                // passes every mask in executeBindings: 0xd, 0xc, 0xa and 0x9.
                mDirtyFlags = 0x8L;
        }
        // The banners binding keeps its own flags, so it is invalidated separately.
        this.loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included banners binding has work queued.
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setEvents((LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setViewModel((AppViewModel) variable);
        }
        else if (17 == variableId) {
            setPresenter((LoginContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvents(LifecycleOwnerWrapper Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AppViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPresenter(LoginContract Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included banners binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setter called mid-pass sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper events = mEvents;
        AppViewModel viewModel = mViewModel;
        LoginContract presenter = mPresenter;
        int loadingAnimationVisibility = 0;
        TextInputBinding presenterPasswordInput = null;
        ActionModel presenterTertiaryAction = null;
        BindingText presenterSubtitle = null;
        ActionModel presenterFooterAction = null;
        ActionModel presenterPrimaryAction = null;
        ActionModel presenterSecondaryAction = null;
        BindingText presenterTitle = null;
        BindingText presenterInfoText = null;
        ActionModel presenterBackAction = null;
        BindingText presenterDescription = null;
        BindingText presenterFooterText = null;
        TextInputBinding presenterEmailInput = null;
        ActionModel presenterLinkAction = null;
        boolean presenterHidesLoadingAnimation = false;
        Notice presenterNotice = null;
        SessionComponent viewModelSession = null;
        MessageBanner viewModelSessionBottomBanner = null;

        // 0xd: presenter values are reread when the presenter, the events handler or everything
        // changed, because every view bind call below takes both. A null presenter leaves all of
        // them null, and each view is then bound with null.
        if ((dirtyFlags & 0xdL) != 0) {
                if (presenter != null) {
                    presenterPasswordInput = presenter.getPasswordInput();
                    presenterTertiaryAction = presenter.getContinueButton();
                    presenterSubtitle = presenter.getSignUpLink();
                    presenterFooterAction = presenter.getRegisterButton();
                    presenterPrimaryAction = presenter.getFacebookLogin();
                    presenterSecondaryAction = presenter.getEmailLoginButton();
                    presenterTitle = presenter.getTitle();
                    presenterInfoText = presenter.getSecondaryLabel();
                    presenterBackAction = presenter.getInfoIcon();
                    presenterDescription = presenter.getPrimaryLabel();
                    presenterFooterText = presenter.getTermsVisible();
                    presenterEmailInput = presenter.getEmailInput();
                    presenterLinkAction = presenter.getForgotPasswordButton();
                }
        }
        // 0xc: presenter or everything. Example: isEmailLoginEnabled() returning false makes
        // presenterHidesLoadingAnimation true and the animation GONE. Returning true, or a null
        // presenter, keeps visibility at 0, which is View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
                if (presenter != null) {
                    presenterHidesLoadingAnimation = !presenter.isEmailLoginEnabled();
                    presenterNotice = presenter.getSuggestions();
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= ((presenterHidesLoadingAnimation) ? (0x20L) : (0x10L));
                }
                if (presenterHidesLoadingAnimation) {
                    loadingAnimationVisibility = android.view.View.GONE;
                }
        }
        // 0xa: view model or everything. A null view model or session yields a null first banner.
        if ((dirtyFlags & 0xaL) != 0) {
                if (viewModel != null) {
                    viewModelSession = viewModel.getSession();
                }
                if (viewModelSession != null) {
                    viewModelSessionBottomBanner = viewModelSession.getMessageBanner();
                }
        }
        // Animation visibility and the second banner depend only on the presenter, so a change to
        // the events handler alone leaves them as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            this.loadingAnimation.setVisibility(loadingAnimationVisibility);
            this.loadingBinding.setSecondBannerData(presenterNotice);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // The email input model drives both the edit text and its surrounding layout, and
                // the title model feeds both titleText and headerTitleText.
                LoginHelper.bindHintText(this.emailEditText, presenterEmailInput, events);
                ButtonBinder.bindInputLayout(this.emailInputLayout, presenterEmailInput, events);
                ButtonBindings.bindMaterialButton(this.primaryButton, presenterPrimaryAction, events);
                BindingAdapters.bindText(this.titleText, presenterTitle, events);
                ActionBindingAdapters.bindTextAction(this.linkText, presenterLinkAction, events);
                ActionBindingAdapters.bindClickAction(this.backButton, presenterBackAction, events);
                ButtonBindings.bindMaterialButton(this.secondaryButton, presenterSecondaryAction, events);
                ButtonBindings.bindMaterialButton(this.tertiaryButton, presenterTertiaryAction, events);
                BindingAdapters.bindText(this.descriptionText, presenterDescription, events);
                BindingAdapters.bindText(this.subtitleText, presenterSubtitle, events);
                LoginHelper.bindHintText(this.passwordEditText, presenterPasswordInput, events);
                BindingAdapters.bindText(this.infoText, presenterInfoText, events);
                ButtonBindings.bindMaterialButton(this.footerButton, presenterFooterAction, events);
                BindingAdapters.bindText(this.footerText, presenterFooterText, events);
                BindingAdapters.bindText(this.headerTitleText, presenterTitle, events);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingBinding.setFirstBannerData(viewModelSessionBottomBanner);
        }
        // 0x9: the banners binding gets the events handler only when the handler or everything
        // changed.
        if ((dirtyFlags & 0x9L) != 0) {
            this.loadingBinding.setEvents(events);
        }
        // Runs the banners binding's pending pass, so the banner data and events just set on it
        // are shown in this same pass.
        executeBindingsOn(loadingBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
