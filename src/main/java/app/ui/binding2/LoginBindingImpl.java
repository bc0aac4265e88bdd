/*
 * Binds a login form layout to an app view model, a lifecycle-owner wrapper and an email-form
 * state, and feeds an included banner layout. Setters record a variable, set its dirty bit and
 * request a rebind. executeBindings then refreshes only the affected groups: the session banner
 * from the app view model, the form fields, titles and buttons from the form state, and the second
 * banner and events for the included binding. The included binding shares the lifecycle owner and
 * runs its own bindings at the end of each pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class LoginBindingImpl extends FormBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. The included banner layout sits under root slot 0 and its binding lands
        // in slot 7, while the six views found by id take slots 8 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"meta_info_banners"}, new int[] {7}, new int[] {R.layout.meta_info_banners});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.email_input, 9);
        sViewsWithIds.put(R.id.password_input, 10);
        sViewsWithIds.put(R.id.separator, 11);
        sViewsWithIds.put(R.id.back_background, 12);
        sViewsWithIds.put(R.id.back, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final MetaInfoBannersBinding mboundView01;

    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-element array once, and the private constructor then casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so only the setters and invalidateAll
        // start a pass.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ScrollView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views located by tag, slots 0 to 6, have their tags cleared; the views mapped
        // by id are passed to the base class untouched.
        this.loginSubmitButton.setTag(null);
        this.loginTitle.setTag(null);
        this.passwordHint.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (MetaInfoBannersBinding) bindings[7];
        // Makes the banner binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mboundView01);
        this.passwordInput.setTag(null);
        this.registrationButton.setTag(null);
        this.registrationText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind over the all-ones initial flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit. Every mask in executeBindings (0x9, 0xe, 0xc and 0xa)
                // contains it, and the included binding is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner binding also counts as pending here.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 11 and 17 select the three setters; any other id returns false.
        if (2 == variableId) {
            setPresenter((app.core.AppViewModel) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setFormState((app.account2.EditEmailContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.core.AppViewModel Presenter) {
        // Stored in pageModel and read back as presenter. Bit 0x1 matches only mask 0x9, so only
        // the first banner is refreshed.
        this.pageModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable binding.LifecycleOwnerWrapper ViewModel) {
        this.userModel = ViewModel;
        // Bit 0x2 matches 0xe and 0xa: the six form views are rebound with the new wrapper, and
        // the banner binding receives it through setEvents.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setFormState(@Nullable app.account2.EditEmailContract FormState) {
        this.mFormState = FormState;
        // Bit 0x4 matches 0xe and 0xc, so the form values and the second banner's notice are
        // re-read.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding uses the same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and zeroed under the lock, so a setter called mid-pass sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.core.AppViewModel presenter = pageModel;
        binding.LifecycleOwnerWrapper viewModel = userModel;
        app.account2.EditEmailContract formState = mFormState;
        binding.TextInputBinding formStatePassword = null;
        binding.ActionModel formStateRegistrationButton = null;
        binding.TextInputBinding formStateLoginUsername = null;
        binding.BindingText formStateTitle = null;
        binding.BindingText formStateRegistrationText = null;
        binding.ActionModel formStateLoginButton = null;
        app.alerts.Notice formStateLoginMessage = null;
        app.alerts.MessageBanner sessionStoreFirstBannerData = null;

        // A null presenter or session leaves the banner data null, and setFirstBannerData is still
        // called with null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (presenter != null) {
                    // read presenter.getSession()
                    session.SessionComponent presenterSession = presenter.getSession();


                    if (presenterSession != null) {
                        // read presenter.getSession().getSessionStore()
                        sessionStoreFirstBannerData = presenterSession.getMessageBanner();
                    }
                }
        }
        // Example: setFormState alone gives 0x4, and 0x4 & 0xe is non-zero, so all six form values
        // are read. setViewModel alone gives 0x2, which also passes 0xe, so the same values are
        // re-read to bind them with the new wrapper.
        if ((dirtyFlags & 0xeL) != 0) {



                if (formState != null) {
                    // read formState.getPassword()
                    formStatePassword = formState.getPasswordField();
                    // read formState.getRegistrationButton()
                    formStateRegistrationButton = formState.getEmailFormState();
                    // read formState.getUsername()
                    formStateLoginUsername = formState.getEmailField();
                    // read formState.getTitle()
                    formStateTitle = formState.getTitle();
                    // read formState.getRegistrationText()
                    formStateRegistrationText = formState.getSubtitle();
                    // read formState.getLoginButton()
                    formStateLoginButton = formState.getPasswordInput();
                }


                // The notice for the second banner is re-read only for a new form state or a full
                // invalidation, not for a wrapper change, because 0x2 & 0xc is zero.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (formState != null) {
                            // read formState.getLoginMessage()
                            formStateLoginMessage = formState.getSubmitButton();
                        }
                }
        }
        // Each adapter also takes the wrapper, which is why a wrapper change alone rebinds all six
        // views.
        if ((dirtyFlags & 0xeL) != 0) {

            app.icons.ButtonBindings.bindMaterialButton(this.loginSubmitButton, formStateLoginButton, viewModel);
            binding.BindingAdapters.bindText(this.loginTitle, formStateRegistrationText, viewModel);
            com.tv5.android.login.LoginHelper.bindHintText(this.passwordHint, formStateLoginUsername, viewModel);
            com.tv5.android.login.LoginHelper.bindHintText(this.passwordInput, formStatePassword, viewModel);
            app.icons.ButtonBindings.bindMaterialButton(this.registrationButton, formStateRegistrationButton, viewModel);
            binding.BindingAdapters.bindText(this.registrationText, formStateTitle, viewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // This only sets data on the included binding; it is applied when executeBindingsOn
            // runs below.
            this.mboundView01.setFirstBannerData(sessionStoreFirstBannerData);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setEvents(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView01.setSecondBannerData(formStateLoginMessage);
        }
        // Runs after the three setters above, so the included binding applies the new banner data
        // and events in this same pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): formState
        flag 3 (0x8L): null
    flag mapping end*/
}
