/*
 * Binds the player detail screen to three variables: a LifecycleOwnerWrapper presenter, an
 * AppViewModel auth state and a PlayerViewModel. The screen holds a PlayerView, an included error
 * and controls layout, banners, buttons and text views. Setters and observed changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * reads only the values whose masks match, binds the views, then feeds the nested controls binding
 * and executes it. Bits: 0x1 navigation LiveData, 0x2 nested controls, 0x4 presenter, 0x8 auth
 * state, 0x10 detail model, 0x20 full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.alerts.MessageBanner;
import app.alerts.Notice;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.ImageViewModel;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tv5.android.player.PlayerBindings;
import com.tv5.android.ui.MetaInfoBannerView;
import app.core.AppViewModel;
import app.icons.ButtonBindings;
import app.icons.ImageBindings;
import flow.Flow;
import app.caldenia.MetaInfoBannerBindingKt;
import player.DetailContent;
import player.PlayerErrorViewModel;
import app.playback.PlayerViewModel;

import java.util.List;

public class PlayerDetailBinding extends PlayerScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // Twenty-one slots in all. The root at index 0 includes layout_player_error, whose binding
        // lands at index 14, while indices 15 to 20 below are views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_player_error"},
            new int[] {14},
            new int[] {R.layout.layout_player_error});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gradient_top_image_view, 15);
        viewIds.put(R.id.gradient_bottom_image_view, 16);
        viewIds.put(R.id.close_overlay_button, 17);
        viewIds.put(R.id.detail_group, 18);
        viewIds.put(R.id.info_bottom_barrier, 19);
        viewIds.put(R.id.summary_group, 20);
    }
    private long mDirtyFlags = -1L;

    public PlayerDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    private PlayerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives the two observed slots handled by onFieldChange: 0 for
        // the navigation LiveData and 1 for the nested controls binding.
        super(bindingComponent, root, 2
            , (MetaInfoBannerView) bindings[12]
            , (ImageButton) bindings[17]
            , (MaterialButton) bindings[3]
            , null
            , (ConstraintLayout) bindings[2]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[9]
            , (Group) bindings[18]
            , (PlayerControlsBinding2) bindings[14]
            , (PlayerView) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (MetaInfoBannerView) bindings[13]
            , (Barrier) bindings[19]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[11]
            , (TextView) bindings[6]
            , (Group) bindings[20]
            , (TextView) bindings[5]
            );
        this.topBanner.setTag(null);
        this.playButton.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        // Makes this the containing binding of the controls, so a rebind they request is routed
        // here and run through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.controls);
        this.exoplayerView.setTag(null);
        this.infoLayout.setTag(null);
        this.messageView.setTag(null);
        this.bottomBanner.setTag(null);
        this.footerView.setTag(null);
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        this.durationView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 lies inside every mask tested in executeBindings; the nested controls are
            // invalidated too, so both layouts are fully rebound.
            mDirtyFlags = 0x20L;
        }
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
        // Pending work in the nested controls counts as pending here as well.
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ids 11, 2 and 17; any other id returns false, and a value of the wrong type
        // fails its cast.
        if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        }
        else if (2 == variableId) {
            setAuthState((AppViewModel) variable);
        }
        else if (17 == variableId) {
            setDetailModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(LifecycleOwnerWrapper Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setAuthState(AppViewModel AuthState) {
        this.mAuthState = AuthState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDetailModel(PlayerViewModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes its LiveData under the same owner, since
        // LiveData observation through a binding needs an owner.
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that this change needs a rebind; unknown slots
        // return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onLifecycleChanged((LiveData) object, fieldId);
            case 1 :
                return onPlayerErrorChanged((PlayerControlsBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onPlayerErrorChanged(PlayerControlsBinding2 PlayerError, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change of the whole observed object. Bit 0x2 is set, but no
            // mask in executeBindings tests it, so such a change leads only to the nested binding
            // being executed again.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLifecycleChanged(LiveData LifecycleModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // 0x1 is included only in the 0x35 mask, so a new navigation value re-reads
                    // and rebinds just the image list.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Fields are read once into locals. Every derived value starts null and stays null when
        // its source is null, so the views are then bound with null rather than skipped.
        LifecycleOwnerWrapper presenter = mPresenter;
        AppViewModel authState = this.mAuthState;
        PlayerViewModel playerViewModel = mDetailModel;
        MessageBanner authStateMessageBanner = null;
        Notice authStateNotice = null;
        List detailModelItems = null;
        BindingText detailModelInfo = null;
        BindingText detailModelTitle = null;
        ActionModel detailModelSecondaryButton = null;
        ActionModel detailModelFabAction = null;
        ActionModel detailModelAction = null;
        BindingText detailModelSubtitle = null;
        ActionModel detailModelPrimaryButton = null;
        Flow detailModelCredits = null;
        BindingText detailModelSummary = null;
        ImageViewModel errorIcon = null;
        ImageViewModel errorImage = null;
        ActionModel errorButton = null;
        BindingText errorMessage = null;

        // 0x2c is presenter, auth state or full invalidation. Setting only the auth state gives
        // 0x8, and 0x8 & 0x2c = 0x8, so both banners are re-read; the detail masks lack 0x8 and
        // are skipped.
        if ((dirtyFlags & 0x2cL) != 0) {
                session.SessionComponent authStateCoreComponent = null;
                if (authState != null) {
                    // read authState.getSession()
                    authStateCoreComponent = authState.getSession();
                }
                if (authStateCoreComponent != null) {
                    // read authState.getSession().getNotice()
                    authStateNotice = authStateCoreComponent.getNotice();
                    // read authState.getSession().getMessageBanner()
                    authStateMessageBanner = authStateCoreComponent.getMessageBanner();
                }
        }
        // 0x35 is navigation LiveData, presenter, detail model or full invalidation. The nested
        // 0x34 and 0x30 blocks are subsets of it, so nesting them here skips no case they need.
        if ((dirtyFlags & 0x35L) != 0) {
                LiveData detailModelNavigationState = null;
                if (playerViewModel != null) {
                    // read detailModel.getNavigationState()
                    detailModelNavigationState = playerViewModel.getNavigationState();
                }
                // Runs on every pass through this block, so a new detail model moves observation
                // of slot 0 to its LiveData, and a null argument drops the observation.
                updateLiveDataRegistration(0, detailModelNavigationState);
                if (detailModelNavigationState != null) {
                    // read detailModel.getNavigationState().getValue()
                    detailModelItems = (List) detailModelNavigationState.getValue();
                }

                // Setting the detail model gives 0x10, which matches 0x35, 0x34 and 0x30 but not
                // 0x2c or 0x24, so content and error are re-read while the banners and the
                // controls' view state are left alone.
                if ((dirtyFlags & 0x34L) != 0) {
                    DetailContent detailModelComponent = null;
                    if (playerViewModel != null) {
                        // read detailModel.getComponent()
                        detailModelComponent = playerViewModel.getState();
                    }
                    if (detailModelComponent != null) {
                        detailModelInfo = detailModelComponent.getInfoText();
                        detailModelTitle = detailModelComponent.getTitle();
                        detailModelSecondaryButton = detailModelComponent.getCreditsButton();
                        detailModelFabAction = detailModelComponent.getActionButton();
                        detailModelAction = detailModelComponent.getMoreInfoButton();
                        detailModelSubtitle = detailModelComponent.getSubtitle();
                        detailModelPrimaryButton = detailModelComponent.getNextButton();
                        detailModelCredits = detailModelComponent.isNextEpisodeVisible();
                        detailModelSummary = detailModelComponent.getDescription();
                    }

                    // The error values depend only on the detail model or a full invalidation; a
                    // presenter change alone (0x4) skips them.
                    if ((dirtyFlags & 0x30L) != 0) {
                        PlayerErrorViewModel detailModelError = null;
                        if (detailModelComponent != null) {
                            // read detailModel.getComponent().getError()
                            detailModelError = detailModelComponent.getError();
                        }
                        if (detailModelError != null) {
                            errorIcon = detailModelError.getIcon();
                            errorImage = detailModelError.getImage();
                            errorButton = detailModelError.getButton();
                            errorMessage = detailModelError.getMessage();
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The top banner gets the session's message banner and the bottom banner its notice,
            // both null when there is no auth state or session.
            MetaInfoBannerBindingKt.bindMetaInfoBanner(this.topBanner, authStateMessageBanner, presenter);
            MetaInfoBannerBindingKt.bindMetaInfoBanner(this.bottomBanner, authStateNotice, presenter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ButtonBindings.bindMaterialButton(this.playButton, detailModelPrimaryButton, presenter);
            PlayerBindings.bindCreditsVisibility(this.rootLayout, detailModelCredits, presenter);
            ButtonBindings.bindMaterialButton(this.actionButton, detailModelSecondaryButton, presenter);
            BindingAdapters.bindText(this.subtitleView, detailModelSubtitle, presenter);
            PlayerBindings.bindPlayerControls(this.exoplayerView, detailModelCredits, presenter);
            BindingAdapters.bindText(this.messageView, detailModelSummary, presenter);
            ActionBindingAdapters.bindAction(this.footerView, detailModelAction, presenter);
            ButtonBindings.bindFab(this.fab, detailModelFabAction, presenter);
            BindingAdapters.bindText(this.durationView, detailModelInfo, presenter);
            BindingAdapters.bindText(this.titleView, detailModelTitle, presenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.controls.setPrimaryText(errorImage);
            this.controls.setProgress(errorMessage);
            this.controls.setSecondaryText(errorIcon);
            this.controls.setDuration(errorButton);
        }
        // The controls' view state follows the presenter alone: 0x24 is presenter or full
        // invalidation.
        if ((dirtyFlags & 0x24L) != 0) {
            this.controls.setViewState(presenter);
        }
        // Besides the 0x35 cases above, this is the only binding reached when just the navigation
        // LiveData changes.
        if ((dirtyFlags & 0x35L) != 0) {
            ImageBindings.bindImageList(this.infoLayout, detailModelItems, presenter);
        }
        // Runs last, so the nested binding binds with the values assigned to it earlier in this
        // same pass.
        executeBindingsOn(controls);
    }
}
