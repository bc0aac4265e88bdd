/*
 * Binds the player screen (ExoPlayer view, two MaterialButtons, info and footer texts, and an
 * included error layout) to a PlayerViewModel and a LifecycleOwnerWrapper presenter. Setters and
 * change callbacks OR bits into mDirtyFlags. executeBindings copies the flags, reads the
 * navigation-state LiveData and the model's state object, and pushes each group of values only
 * when a bit in that group's mask is set. The included binding in controls shares this binding's
 * invalidation, pending check and lifecycle owner, and it runs last so it applies what it was
 * handed in the same pass.
 */
package app.ui.binding2;

import android.view.View;

public class PlayerControlsBinding extends app.ui.binding2.PlayerScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in total; slot 9 receives the included layout_player_error binding, placed
        // under the view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_player_error"},
            new int[] {9},
            new int[] {ca.tv5.video.R.layout.layout_player_error});
        // Views found by ID fill slots 10 to 15; slots 0 to 8 hold the remaining views, and slot 0
        // is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ca.tv5.video.R.id.gradient_top_image_view, 10);
        sViewsWithIds.put(ca.tv5.video.R.id.gradient_bottom_image_view, 11);
        sViewsWithIds.put(ca.tv5.video.R.id.close_overlay_button, 12);
        sViewsWithIds.put(ca.tv5.video.R.id.credits_overlay_buttons_container, 13);
        sViewsWithIds.put(ca.tv5.video.R.id.detail_group, 14);
        sViewsWithIds.put(ca.tv5.video.R.id.info_bottom_barrier, 15);
    }

    public PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PlayerControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves two observer slots: 0 for the navigation-state LiveData and 1
        // for the included error binding. The nulls fill parameters that have no view in this
        // layout.
        super(bindingComponent, root, 2
            , null, (android.widget.ImageButton) bindings[12], (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (com.google.android.material.button.MaterialButton) bindings[4]
            , null, (androidx.constraintlayout.widget.Group) bindings[14], (PlayerControlsBinding2) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1], (android.widget.ImageView) bindings[11], (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7], (android.widget.TextView) bindings[8], null
            , (androidx.constraintlayout.widget.Barrier) bindings[15], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null, (android.widget.TextView) bindings[6], null
            , (android.widget.TextView) bindings[5]);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        // Registers controls as a contained binding of this one.
        setContainedBinding(this.controls);
        this.exoplayerView.setTag(null);
        this.infoLayout.setTag(null);
        this.durationView.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Starts with only the invalidateAll bit set, so the first pass binds every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidateAll bit. Every mask in executeBindings includes it (0x39,
                // 0x38, 0x30, 0x28), so a full pass follows.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well; its own flags are separate from
        // mDirtyFlags.
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2, 11 and 17 map to auth state, presenter and detail model; any other id returns
        // false.
        if (2 == variableId) {
            setAuthState((app.core.AppViewModel) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setDetailModel((app.playback.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthState(app.core.AppViewModel AuthState) {
        this.mAuthState = AuthState;
    }
    @Override
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 feeds masks 0x39, 0x38 and 0x28, so the image list, buttons, texts and the
            // included view state all rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(app.playback.PlayerViewModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 0x10 feeds masks 0x39, 0x38 and 0x30 but not 0x28, so a new model leaves the
            // included view state alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so LiveData it observes follows the same
        // lifecycle as this binding.
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings, and local field 1 is the
        // included error binding; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onLiveDataChange((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onErrorChange((PlayerControlsBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChange(androidx.lifecycle.LiveData LiveData, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets the navigation-state bit; returning
        // true reports the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChange(PlayerControlsBinding2 Error, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that bits set during this pass trigger another pass
            // instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData navigationStateLiveData = null;
        player.PlayerErrorViewModel error = null;
        java.util.List imageViewModels = null;
        app.playback.PlayerViewModel detailModel = mDetailModel;
        player.DetailContent detailContent = null;
        we.ButtonModel primaryButton = null;
        binding.LifecycleOwnerWrapper presenter = mPresenter;
        binding.BindingText subtitle = null;
        binding.BindingText title = null;
        flow.Flow creditsFlow = null;
        binding.BindingText description = null;
        we.ButtonModel secondaryButton = null;
        binding.ImageViewModel errorIcon = null;
        binding.ImageViewModel primaryIcon = null;
        binding.BindingText errorText = null;
        binding.ActionModel errorAction = null;

        // 0x39 is navigation state, presenter, detail model and invalidateAll. For example, after
        // setDetailModel the flags are 0x10, and 0x10 & 0x39 is nonzero, so the LiveData is
        // fetched again and re-registered.
        if ((dirtyFlags & 0x39L) != 0) {



                if (detailModel != null) {
                    // read detailModel.navigationState
                    navigationStateLiveData = detailModel.getNavigationState();
                }
            // Runs even when the model is null: registering null drops the observer on any earlier
            // model's LiveData, so its updates no longer reach this binding.
            updateLiveDataRegistration(0, navigationStateLiveData);


                // The value is cast to a raw List; a null value passes through as null to
                // bindImageList.
                if (navigationStateLiveData != null) {
                    // read detailModel.navigationState.getValue()
                    imageViewModels = (java.util.List) navigationStateLiveData.getValue();
                }
        }
        // 0x38 omits the navigation-state bit, so a LiveData change alone refreshes only the image
        // list, not the state object.
        if ((dirtyFlags & 0x38L) != 0) {



                if (detailModel != null) {
                    // read detailModel.component
                    detailContent = detailModel.getState();
                }


                // Getter names differ from the values they fill: getNextButton feeds playButton,
                // getCreditsButton feeds actionButton, and isNextEpisodeVisible supplies the Flow
                // used for both credits visibility and player controls.
                if (detailContent != null) {
                    // read detailModel.component.primaryAction
                    primaryButton = detailContent.getNextButton();
                    // read detailModel.component.subtitle
                    subtitle = detailContent.getSubtitle();
                    // read detailModel.component.title
                    title = detailContent.getTitle();
                    // read detailModel.component.creditsFlow
                    creditsFlow = detailContent.isNextEpisodeVisible();
                    // read detailModel.component.description
                    description = detailContent.getDescription();
                    // read detailModel.component.secondaryAction
                    secondaryButton = detailContent.getCreditsButton();
                }
        }
        // Error values depend only on the model, so a presenter change (0x8) skips this block.
        // detailContent is always already read here, because 0x30 is a subset of 0x38.
        if ((dirtyFlags & 0x30L) != 0) {



                if (detailContent != null) {
                    // read detailModel.component.error
                    error = detailContent.getError();
                }


                // A null error leaves all four values null, and the included binding receives
                // nulls.
                if (error != null) {
                    // read detailModel.component.error.icon
                    errorIcon = error.getIcon();
                    // read detailModel.component.error.primaryIcon
                    primaryIcon = error.getImage();
                    // read detailModel.component.error.errorText
                    errorText = error.getMessage();
                    // read detailModel.component.error.errorAction
                    errorAction = error.getButton();
                }
        }
        // Both buttons, the root, the player view and the three texts share the presenter;
        // description goes to durationView and title to footerView.
        if ((dirtyFlags & 0x38L) != 0) {
                app.icons.ButtonBindings.bindMaterialButton(this.playButton, primaryButton, presenter);
                com.tv5.android.player.PlayerBindings.bindCreditsVisibility(this.rootLayout, creditsFlow, presenter);
                app.icons.ButtonBindings.bindMaterialButton(this.actionButton, secondaryButton, presenter);
                com.tv5.android.player.PlayerBindings.bindPlayerControls(this.exoplayerView, creditsFlow, presenter);
                binding.BindingAdapters.bindText(this.durationView, description, presenter);
                binding.BindingAdapters.bindText(this.subtitleView, subtitle, presenter);
                binding.BindingAdapters.bindText(this.footerView, title, presenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    // Setter names do not match the values: primaryIcon goes to setPrimaryText,
                    // errorText to setProgress, errorIcon to setSecondaryText and errorAction to
                    // setDuration.
                    this.controls.setPrimaryText(primaryIcon);
                    this.controls.setProgress(errorText);
                    this.controls.setSecondaryText(errorIcon);
                    this.controls.setDuration(errorAction);
        }
        // 0x28 is presenter or invalidateAll only, so detail-model changes leave the included view
        // state untouched.
        if ((dirtyFlags & 0x28L) != 0) {
                this.controls.setViewState(presenter);
        }
        // Uses the same mask as the LiveData read, so the image list is rebound whenever it may
        // have been read again.
        if ((dirtyFlags & 0x39L) != 0) {
                app.icons.ImageBindings.bindImageList(this.infoLayout, imageViewModels, presenter);
        }
        // Runs last so that the included binding applies the values set on it above in this same
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(controls);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationState
        flag 1 (0x2L): errorLayout
        flag 3 (0x8L): presenter
        flag 4 (0x10L): detailModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
