/*
 * Binds a form screen to a ForgotPasswordViewModel, a handler and an AppViewModel, and embeds a
 * MetaInfoBannersBinding for two message banners. Setters and LiveData changes set dirty bits and
 * schedule a rebind. executeBindings reads only the value groups whose bits are set, binds the
 * hint field, action button and a text view from the form model, and forwards two notices and the
 * handler to the embedded binding. It then runs that child's bindings in the same pass. The
 * embedded binding shares invalidation, pending-state checks and the lifecycle owner with this
 * one.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.tv5.video.R;

public class LoginScreenBinding extends app.ui.binding2.InputFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include is declared under slot 0, the root layout, and its binding occupies slot 4.
        // Slots 5 to 8 are found by view id rather than by tag.
        sIncludes.setIncludes(0,
            new String[] {"meta_info_banners"},
            new int[] {4},
            new int[] {R.layout.meta_info_banners});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.email_input, 6);
        sViewsWithIds.put(R.id.back_background, 7);
        sViewsWithIds.put(R.id.back, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final app.ui.binding2.MetaInfoBannersBinding mboundView4;

    public LoginScreenBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed LiveData slots: only formState's messageLive, which is
        // registered under slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (app.ui.binding2.MetaInfoBannersBinding) bindings[4];
        // Marks the included banners binding as a child of this one.
        setContainedBinding(this.mboundView4);
        this.emailPassword.setTag(null);
        this.login.setTag(null);
        this.metaError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, and the child is
                // invalidated too, so both rebind fully.
                mDirtyFlags = 0x10L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banners binding also counts, since its bindings run from
        // this binding's executeBindings.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts ids 11, 2 and 17 only. Any other id returns false, and a value of the wrong type
        // for a known id throws ClassCastException.
        if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setMetaInfo((app.core.AppViewModel) variable);
        }
        else if (17 == variableId) {
            setFormState((app.account.ui.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setMetaInfo(@Nullable app.core.AppViewModel MetaInfo) {
        this.metaInfoState = MetaInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setFormState(@Nullable app.account.ui.ForgotPasswordViewModel FormState) {
        this.formState = FormState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child binding uses the same lifecycle owner as this one.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFormStateMessageLive((androidx.lifecycle.LiveData<app.alerts.MessageBanner>) object, fieldId);
        }
        return false;
    }
    /**
     * This is reached through onFieldChange slot 0. fieldId 0 is the LiveData value itself: it
     * sets bit 0x1 and returns true, so a rebind is requested. Any other field id is ignored.
     */
    private boolean onChangeFormStateMessageLive(androidx.lifecycle.LiveData<app.alerts.MessageBanner> FormStateMessageLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper handler = this.handler;
        androidx.lifecycle.LiveData<app.alerts.MessageBanner> formStateMessageLive = null;
        app.alerts.MessageBanner formStateMessageLiveGetValue = null;
        app.core.AppViewModel metaInfo = metaInfoState;
        binding.ActionModel formModelAction = null;
        app.account.ui.ForgotPasswordViewModel formState = this.formState;
        binding.BindingText formModelTitle = null;
        app.account2.ForgotPasswordContract formStateFormModel = null;
        binding.TextInputBinding formModelHint = null;
        app.alerts.MessageBanner toSessionStore = null;
        session.SessionComponent metaInfoSession = null;

        // 0x19 means messageLive changed, formState was replaced, or everything was invalidated.
        // For example, a new message sets only 0x1, which passes this block and the second-banner
        // push below but fails 0x14 and 0x1a, so the form fields are left alone.
        if ((dirtyFlags & 0x19L) != 0) {



                if (formState != null) {
                    // read formState.messageLive
                    formStateMessageLive = formState.getMessageLive();
                }
                // Re-registers slot 0 against the current LiveData, so replacing formState moves
                // observation to the new object, and a null formState leaves nothing observed.
                updateLiveDataRegistration(0, formStateMessageLive);


                if (formStateMessageLive != null) {
                    // read formState.messageLive.getValue()
                    formStateMessageLiveGetValue = formStateMessageLive.getValue();
                }
        }
        // 0x14 means metaInfo changed or everything was invalidated. The first banner's notice
        // comes from the session's message banner and stays null when metaInfo or its session is
        // null.
        if ((dirtyFlags & 0x14L) != 0) {



                if (metaInfo != null) {
                    // read metaInfo.session
                    metaInfoSession = metaInfo.getSession();
                }


                if (metaInfoSession != null) {
                    // read metaInfo.session.sessionStore
                    toSessionStore = metaInfoSession.getMessageBanner();
                }
        }
        // 0x1a includes the handler bit because the handler is passed to all three adapters below,
        // so a new handler rebinds those views with the current form model.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (formState != null) {
                    // read formState.formModel
                    formStateFormModel = formState.getFormModel();
                }


                if (formStateFormModel != null) {
                    // read formState.formModel.title
                    formModelTitle = formStateFormModel.getTitle();
                    // read formState.formModel.action
                    formModelAction = formStateFormModel.getAction();
                    // read formState.formModel.hint
                    formModelHint = formStateFormModel.getHint();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.tv5.android.login.LoginHelper.bindHintText(this.emailPassword, formModelHint, handler);
            app.icons.ButtonBindings.bindMaterialButton(this.login, formModelAction, handler);
            binding.BindingAdapters.bindText(this.metaError, formModelTitle, handler);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setFirstBannerData(toSessionStore);
        }
        // The child receives the handler only when the handler bit or the invalidate bit is set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView4.setEvents(handler);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView4.setSecondBannerData(formStateMessageLiveGetValue);
        }
        // Runs the child's pending bindings now, after all its setters above, so the banners
        // update in the same pass as the form.
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formState.messageLive
        flag 1 (0x2L): handler
        flag 2 (0x4L): metaInfo
        flag 3 (0x8L): formState
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
