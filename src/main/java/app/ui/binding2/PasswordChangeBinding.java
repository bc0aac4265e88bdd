/*
 * Binds a password-change form: a ConstraintLayout with inputs, buttons, texts and an included
 * banner layout. Three setters store the app view model, item handler and EditPasswordContract,
 * each setting one dirty bit and requesting a rebind. executeBindings clears the bits under the
 * lock and reads the session's message banner from the view model, plus texts, hints, buttons and
 * a notice from the contract. It then binds the form views and gives the banner layout its two
 * banner data objects and the handler before running it. Masks keep unrelated work out: a
 * view-model change touches only the first banner.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class PasswordChangeBinding extends LoginFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 to 7 the tagged views, 8 the included banner layout
        // placed under the root, and 9 to 14 views found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"meta_info_banners"},
            new int[] {8},
            new int[] {R.layout.meta_info_banners});
        // These views have ids but no binding expressions; they go to the superclass constructor
        // and get no tag clearing.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.current_password, 10);
        sViewsWithIds.put(R.id.new_password, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.back_background, 13);
        sViewsWithIds.put(R.id.back, 14);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final MetaInfoBannersBinding metaInfoBanners;

    /**
     * Bit 0x1 is the view model, 0x2 the item handler, 0x4 the action contract and 0x8 a full
     * refresh; the -1 start value is replaced by 0x8 in the constructor.
     */
    private long dirtyFlags = -1;

    public PasswordChangeBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }
    private PasswordChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            );
        this.submitButton.setTag(null);
        this.errorText.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.metaInfoBanners = (app.ui.binding2.MetaInfoBannersBinding) bindings[8];
        // The included banner binding becomes a child of this one and is executed at the end of
        // each pass.
        setContainedBinding(this.metaInfoBanners);
        this.forgotText.setTag(null);
        this.loginButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The banner layout is invalidated too, since it keeps its own dirty flags; 0x8 is in
        // every mask, so all outputs rebind.
        metaInfoBanners.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner layout also counts as pending here.
        if (metaInfoBanners.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 sets the form state, 11 the handler and 17 the contract; unknown ids return false,
        // and a wrong type for a known id fails the cast.
        if (2 == variableId) {
            setFormState((app.core.AppViewModel) variable);
        }
        else if (11 == variableId) {
            setItemHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setActionHandler((app.account2.EditPasswordContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner layout gets the same lifecycle owner as this binding.
        this.metaInfoBanners.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change leads to a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setFormState(app.core.AppViewModel FormState) {
        // Bit 0x1 matches mask 0x9 only, so a new view model re-reads the session banner and
        // resets the first banner without touching the form.
        this.mFormState = FormState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(binding.LifecycleOwnerWrapper ItemHandler) {
        // Bit 0x2 matches 0xe and 0xa: the form views rebind with the new handler and the banner
        // layout gets it as its events, but the contract's notice is not re-read.
        this.mItemHandler = ItemHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(app.account2.EditPasswordContract ActionHandler) {
        // Bit 0x4 matches 0xe and 0xc, so every contract value is re-read, and both the form views
        // and the second banner rebind.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock leaves bits set during the pass for the next
            // one.
            this.dirtyFlags = 0;
        }
        app.core.AppViewModel formState = mFormState;
        binding.LifecycleOwnerWrapper itemHandler = mItemHandler;
        app.account2.EditPasswordContract actionHandler = mActionHandler;
        session.SessionComponent sessionComponent = null;
        binding.BindingText footerText = null;
        binding.ActionModel loginActionButton = null;
        app.alerts.Notice bindingNotice = null;
        app.alerts.MessageBanner bindingBanner = null;
        binding.TextInputBinding passwordHint = null;
        binding.TextInputBinding emailHint = null;
        binding.ActionModel buttonAction = null;
        binding.BindingText notMemberText = null;
        binding.BindingText errorMessage = null;

        // Mask 0x9: the first banner comes from the view model's session; a null view model or
        // session gives a null banner.
        if ((dirtyFlags & 0x9L) != 0) {
                if (formState != null) {
                    // read formState.sessionComponent
                    sessionComponent = formState.getSession();
                }


                if (sessionComponent != null) {
                    // read sessionComponent.authBanner
                    bindingBanner = sessionComponent.getMessageBanner();
                }
        }
        // Mask 0xe: form values come from the contract and are also re-read on a handler change,
        // since each adapter below takes the handler too.
        if ((dirtyFlags & 0xeL) != 0) {
                // The notice is read only when the contract changed or on a full refresh (0xc),
                // the same condition under which setSecondBannerData runs; on a handler-only
                // change it stays null and is not used.
                if ((dirtyFlags & 0xcL) != 0 && actionHandler != null) {
                    // read actionHandler.bindingNotice
                    bindingNotice = actionHandler.getBindingNotice();
                }

                // A null contract leaves all texts, hints and button models null, and these nulls
                // are still passed to the adapters.
                if (actionHandler != null) {
                    // read actionHandler.buttonText
                    buttonAction = actionHandler.getButtonText();
                    // read actionHandler.notMemberText
                    notMemberText = actionHandler.getNotMemberText();
                    // read actionHandler.email
                    emailHint = actionHandler.getEmail();
                    // read actionHandler.password
                    passwordHint = actionHandler.getPassword();
                    // The footer text view is bound from the contract's title.
                    footerText = actionHandler.getTitle();
                    // read actionHandler.button
                    loginActionButton = actionHandler.getButton();
                    // read actionHandler.error
                    errorMessage = actionHandler.getError();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) { 
                // Both buttons go through the same material-button adapter: the submit button with
                // the contract's button model, the login button with its button-text model.
                app.icons.ButtonBindings.bindMaterialButton(this.submitButton, loginActionButton, itemHandler);
                binding.BindingAdapters.bindText(this.errorText, errorMessage, itemHandler);
                com.tv5.android.login.LoginHelper.bindHintText(this.emailInput, emailHint, itemHandler);
                com.tv5.android.login.LoginHelper.bindHintText(this.passwordInput, passwordHint, itemHandler);
                binding.BindingAdapters.bindText(this.forgotText, notMemberText, itemHandler);
                app.icons.ButtonBindings.bindMaterialButton(this.loginButton, buttonAction, itemHandler);
                binding.BindingAdapters.bindText(this.footerText, footerText, itemHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.metaInfoBanners.setFirstBannerData(bindingBanner);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.metaInfoBanners.setEvents(itemHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.metaInfoBanners.setSecondBannerData(bindingNotice);
        }
        // Runs the banner layout's pending bindings now, so its banners update in this same pass.
        executeBindingsOn(metaInfoBanners);
    }
    /* flag mapping
        flag 0 (0x1L): formState
        flag 1 (0x2L): itemHandler
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
