/*
 * Base binding for a player screen layout. It holds twenty-one views plus a nested player-controls
 * binding, and declares presenter, auth-state and detail-model variables. The views include two
 * banner views, an ExoPlayer PlayerView, constraint groups and a barrier. Subclasses implement the
 * three abstract setters; only the presenter has a getter here.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.AppViewModel;
import app.playback.PlayerViewModel;
import binding.LifecycleOwnerWrapper;

public abstract class PlayerScreenBinding extends ViewDataBinding {
    protected LifecycleOwnerWrapper mPresenter;
    protected AppViewModel mAuthState;
    protected PlayerViewModel mDetailModel;
    public final com.tv5.android.ui.MetaInfoBannerView bottomBanner;
    public final android.widget.ImageButton closeButton;
    public final com.google.android.material.button.MaterialButton playButton;
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final PlayerControlsBinding2 controls;
    public final android.widget.LinearLayout controlsLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final android.widget.TextView titleView;
    public final androidx.constraintlayout.widget.Group detailGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ImageView posterImage;
    public final com.google.android.exoplayer2.ui.PlayerView exoplayerView;
    public final android.widget.TextView subtitleView;
    public final com.tv5.android.ui.MetaInfoBannerView topBanner;
    public final android.widget.ImageView logoImage;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.TextView messageView;
    public final androidx.constraintlayout.widget.Group footerGroup;
    public final android.widget.TextView footerView;
    public final android.widget.TextView durationView;

    /**
     * Arguments come in a different order from the field declarations, so a subclass must match
     * this parameter list exactly. The playerView argument is stored in exoplayerView.
     */
    protected PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tv5.android.ui.MetaInfoBannerView bottomBanner
        , android.widget.ImageButton closeButton
        , com.google.android.material.button.MaterialButton playButton
        , android.widget.LinearLayout controlsLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.Group detailGroup
        , PlayerControlsBinding2 controls
        , com.google.android.exoplayer2.ui.PlayerView playerView
        , android.widget.ImageView posterImage
        , android.widget.ImageView logoImage
        , android.widget.LinearLayout infoLayout
        , android.widget.TextView subtitleView
        , com.tv5.android.ui.MetaInfoBannerView topBanner
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView messageView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.TextView footerView
        , androidx.constraintlayout.widget.Group footerGroup
        , android.widget.TextView durationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBanner = bottomBanner;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.barrier = barrier;
        // controls holds a nested binding object rather than a view.
        this.controls = controls;
        this.controlsLayout = controlsLayout;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.detailGroup = detailGroup;
        this.contentLayout = contentLayout;
        this.posterImage = posterImage;
        this.exoplayerView = playerView;
        this.subtitleView = subtitleView;
        this.topBanner = topBanner;
        this.logoImage = logoImage;
        this.fab = fab;
        this.infoLayout = infoLayout;
        this.messageView = messageView;
        this.footerGroup = footerGroup;
        this.footerView = footerView;
        this.durationView = durationView;
    }
    /**
     * Returns the protected field, which is null until a value is stored.
     */
    public LifecycleOwnerWrapper getPresenter() {
        return mPresenter;
    }

    /**
     * The abstract setters leave storing and binding each variable to the subclass; mAuthState and
     * mDetailModel have no getters here.
     */
    public abstract void setAuthState(AppViewModel AuthState);

    public abstract void setPresenter(LifecycleOwnerWrapper Presenter);

    public abstract void setDetailModel(PlayerViewModel DetailModel);
}
