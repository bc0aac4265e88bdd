/*
 * Binds a single AppCompatButton, which is the layout's root, to a ButtonViewModelAction and a
 * LifecycleOwnerWrapper. Setters store into fields declared in ButtonPanelBinding, mark a dirty
 * bit and request a rebind. executeBindings unwraps the action's button view model and passes it
 * to bindButton, together with a label resolved from a translation key. Any dirty bit rebinds the
 * button.
 */
package app.ui.binding2;

import android.view.View;

public class PlayButtonBinding extends app.ui.binding2.ButtonPanelBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlayButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot only: the button is the root itself, so bindings[0] serves as both.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PlayButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[0]);
        this.button.setTag(null);
        setRootTag(root);
        // Starts with the invalidateAll bit set, so the button is bound on the first pass even if
        // no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone suffices because the 0x7 mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 10 and 11 route to the two setters; other ids return false, and a value of the wrong
        // type throws from the cast.
        if (10 == variableId) {
            setButtonModel((app.navigation4.ButtonViewModelAction) variable);
        }
        else if (11 == variableId) {
            setViewModel((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonModel(app.navigation4.ButtonViewModelAction ButtonModel) {
        // Stored in mPanelModelAction, the parent's field, which executeBindings reads back as
        // buttonModel.
        this.mPanelModelAction = ButtonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setViewModel(binding.LifecycleOwnerWrapper ViewModel) {
        this.mPlaybackState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a setter called during binding is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.navigation4.ButtonViewModelAction buttonModel = mPanelModelAction;
        binding.LifecycleOwnerWrapper viewModel = mPlaybackState;
        binding.ActionModel buttonModelButtonViewModel = null;

        // 0x7 covers button model, view model and invalidateAll, so any of them rereads the button
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null action model passes null as the button view model to bindButton.
                if (buttonModel != null) {
                    // read buttonModel.buttonViewModel
                    buttonModelButtonViewModel = buttonModel.getButtonViewModel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The label is looked up through StringResolver on every binding pass. It depends on
            // neither variable, yet it is refreshed only when some dirty bit is set.
            app.navigation4.ButtonViewBindingKt.bindButton(this.button, viewModel, buttonModelButtonViewModel, strings.StringResolver.INSTANCE.resolve(app.translations.TranslationKeys.PRODUCTBANNER_PLAYBUTTON_MOVIE_LABEL));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
