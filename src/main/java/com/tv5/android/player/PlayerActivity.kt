/*
 * Hosts local video playback: the player view model supplies a configuration, from which the
 * activity builds the player, attaches it to a media session and turns player callbacks, taps and
 * scrubs into status values on the view model's state. A main-thread handler ticks once a second
 * to copy the content position, in whole seconds, into that state while playback should be
 * running. onCreate must run first, since it creates the bindings, media session and connector
 * that onStart's observers and onStop's release use. Cast session callbacks, registered between
 * onResume and onPause, send the same configuration to the remote receiver and leave local
 * playback. navigateTo finishes this activity and starts another player activity for a new video.
 */
package com.tv5.android.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.mediarouter.app.MediaRouteButton
import ca.tv5.video.R
import cancellation.CancellableScope
import cancellation.CancellableTree
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.VastAdsRequest
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.images.WebImage
import app.ui.binding2.PlayerScreenBinding as ActivityPlayerBinding
import player.PlayerStatus as PlayerEvent
import java.util.concurrent.TimeUnit
import app.core.AppViewModel as MainViewModel
import app.core.AppNavigator as PlayerControls
import app.videoinfo.VideoInfo
import app.navigation.PageNavigationDelegate as TermsNavigator
import app.navigation.VideoNavigationInfo as VideoPageInfo
import app.playback.CastDialogFactory
import app.playback.PlayerViewModel
import app.playback.PlayerViewModelFactory
import app.playback.VideoPlaybackController
import deferred.bindToLifecycle
import deferred.collectIn
import deferred.emitSuccessfulValuesFrom
import deferred.toLiveData
import binding.ImageBinding
import binding.LifecycleOwnerWrapper as FragmentNavigationScope
import connectivity.NetworkType
import deferred.emptyDeferred
import deferred.map
import http.HttpClient
import ui.bindViewModel

/**
 * Acts as its own cast session listener and as the view model's navigation delegate, which is set
 * in onCreate and cleared in onDestroy.
 */
class PlayerActivity : AppCompatActivity(), SessionManagerListener<CastSession>, TermsNavigator {
    /**
     * Set when the player enters buffering and cleared at the next ready state, so BUFFERING_END
     * is written only after a BUFFERING_START.
     */
    private var buffering = false

    /**
     * Current cast session: set in onResume and when a session starts or resumes, and cleared on
     * pause, failure or end.
     */
    private var castSession: CastSession? = null
    /**
     * Cast session manager, or null when Play Services are unavailable or the shared cast context
     * could not be created; every use goes through a safe call.
     */
    private var castContext: SessionManager? = null
    private lateinit var connector: MediaSessionConnector
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var bindings: ActivityPlayerBinding
    /**
     * Created on first use; internal because VideoDescriptionVisibility also calls it.
     */
    internal val playerManager by lazy { VideoPlaybackController(this) }
    /**
     * True until START has been written once for this activity instance; see tryStartPlayback.
     */
    private var startPending = true
    private val productId: String? by lazy { intent.getStringExtra("EXTRA_PRODUCT_ID") }
    private val landscapeImageUrl: String? by lazy { intent.getStringExtra("EXTRA_LANDSCAPE_IMAGE_URL") }
    private val title: String? by lazy { intent.getStringExtra("EXTRA_TITLE") }
    /**
     * Falls back to 0 when the extra is absent.
     */
    private val viewedProgress: Int by lazy { intent.getIntExtra("EXTRA_VIEWED_PROGRESS", 0) }
    /**
     * Holds the scopes that observeVideoInfo's collectors are attached to; onStart makes a new
     * scope for them each time.
     */
    private var lifecycleSubscriptions = CancellableTree()
    private var pauseSubscriptions = CancellableTree()
    /**
     * Main-looper handler, so the progress ticks run on the UI thread alongside the player
     * callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * productId must be in the launch intent: the !! throws when the player view model is first
     * created without it.
     */
    private val viewModelFactory by lazy {
        PlayerViewModelFactory(
            application,
            VideoPageInfo(
                productId!!,
                title,
                landscapeImageUrl,
                viewedProgress
            )
        )
    }

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Built by the factory above, so it carries the intent's product id, title, image and viewed
     * progress.
     */
    private val playerViewModel: PlayerViewModel by viewModels { viewModelFactory }

    /**
     * Translates player callbacks into status values on the view model and starts or stops the
     * progress ticks.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        private var first = true

        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)

            // Ignore the first track change.
            if (first) {
                first = false
                return
            }

            var current: String? = null
            // With no player there is nothing to report, so the callback ends without touching the
            // selected language.
            val trackSelections = playerManager.player?.getCurrentTrackSelections() ?: return
            // Looks for a selected track whose sample MIME type starts with text; break leaves
            // only the inner loop, so a text track in a later group replaces one found earlier,
            // and current stays null when none is selected.
            for (groupIndex in 0 until trackSelections.length) {
                val trackSelection = trackSelections[groupIndex] ?: continue
                for (trackIndex in 0 until trackSelection.length()) {
                    val format = trackSelection.getFormat(trackIndex)
                    if (format.sampleMimeType?.startsWith("text") == true) {
                        current = format.language
                        break
                    }
                }
            }

            playerViewModel.state.onSubtitleLanguageSelected(current)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // Only reason 0 is handled; any other discontinuity reason is ignored.
            if (reason != 0) {
                return
            }

            // Reaching an ad writes ADS_STARTED; otherwise content has resumed, so the position is
            // written first, then RESUME_FROM_ADS, a possible one-time START, and PLAYING, in that
            // order.
            if (playerManager.player?.isPlayingAd() == true) {
                playerViewModel.state.playerStatus.value = PlayerEvent.ADS_STARTED
            } else {
                updateViewedPosition()
                playerViewModel.state.playerStatus.value = PlayerEvent.RESUME_FROM_ADS
                tryStartPlayback()
                playerViewModel.state.playerStatus.value = PlayerEvent.PLAYING
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            state.takeIf { it == Player.STATE_READY }?.run {
                // Duration is stored in whole seconds: for example 5_430_900 ms of content becomes
                // 5430, and 0 when the view has no player.
                playerViewModel.state.duration.value =
                    (bindings.exoplayerView.player?.getContentDuration() ?: 0L) / 1000L
                if (buffering) {
                    playerViewModel.state.playerStatus.value = PlayerEvent.BUFFERING_END
                    buffering = false
                }

                // Runs before the ad check, so START can be written on the first ready state with
                // playWhenReady set and no ad playing.
                tryStartPlayback()

                if (playerManager.player?.isPlayingAd() == true) {
                    playerViewModel.state.playerStatus.value = PlayerEvent.ADS_STARTED
                } else {
                    // RESUME_FROM_ADS is written only when the previous status was ADS_STARTED,
                    // and is followed at once by PLAYING or PAUSED depending on playWhenReady.
                    if (playerViewModel.state.playerStatus.value == PlayerEvent.ADS_STARTED) {
                        playerViewModel.state.playerStatus.value = PlayerEvent.RESUME_FROM_ADS
                    }
                    playerViewModel.state.playerStatus.value =
                        if (playerManager.player?.getPlayWhenReady() == true) PlayerEvent.PLAYING else PlayerEvent.PAUSED
                }
            }

            state.takeIf { it == Player.STATE_BUFFERING }?.run {
                buffering =
                    true // Will be flagged as false when the state becomes `STATE_READY`.
                playerViewModel.state.playerStatus.value = PlayerEvent.BUFFERING_START
            }
            state.takeIf { it == Player.STATE_ENDED }?.run {
                // The ticker stops here, up to a second before the end: the end position is written first.
                updateViewedPosition()
                playerViewModel.state.playerStatus.value = PlayerEvent.PLAYBACK_FINISHED
            }

            // Ticks are scheduled only in buffering or ready states with playWhenReady set; ended,
            // idle or paused removes any pending tick.
            if (state != Player.STATE_ENDED && state != Player.STATE_IDLE && playWhenReady)
                handler.postDelayed(progressRunnable, 1_000)
            else
                handler.removeCallbacks(progressRunnable)
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // A playback error shows the slate via setControlsVisible(true), so the controller no
            // longer auto-shows or hides on touch.
            setControlsVisible(true)
        }
    }

    /**
     * Landscape lays content behind the system bars and hides them in sticky immersive mode; any
     * other orientation clears the flags back to 0. Called on resume, on configuration change and
     * when the window regains focus.
     */
    private fun updateImmersiveMode() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setImmersive(true)
        } else {
            window.decorView.systemUiVisibility = 0
            setImmersive(false)
        }
    }

    /**
     * visible shows the slate layout; the ExoPlayer controller is hidden either way, and while the
     * slate shows, the controller neither auto-shows nor hides on touch.
     */
    private fun setControlsVisible(visible: Boolean) {
        bindings.controls.rootLayout.visibility = if (visible) View.VISIBLE else View.GONE
        bindings.exoplayerView.hideController()
        bindings.exoplayerView.controllerHideOnTouch = !visible
        bindings.exoplayerView.controllerAutoShow = !visible
    }

    /**
     * Writes START at most once per activity: only while startPending, with playWhenReady set and
     * an ad known not to be playing; a null player fails the ad check and writes nothing.
     */
    private fun tryStartPlayback() {
        if (startPending && playerManager.player?.getPlayWhenReady() == true && playerManager.player?.isPlayingAd() == false) {
            playerViewModel.state.playerStatus.value = PlayerEvent.START
            startPending = false
        }
    }

    /**
     * Copies the content position into state once a second and reposts itself until removed; the
     * value is written only when the whole second changed, e.g. 12_400 ms gives 12, skipped if
     * state already holds 12.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            val positionSeconds = (bindings.exoplayerView.player?.getContentPosition() ?: 0L) / 1000L
            val currentSeconds = playerViewModel.state.currentPlaybackPosition.value
            if (currentSeconds == null || positionSeconds != currentSeconds) {
                playerViewModel.state.currentPlaybackPosition.value = positionSeconds
            }
            handler.postDelayed(this, 1_000) // 1 second delay.
        }
    }

    /**
     * Writes the current content position at once, in whole seconds, so status values written
     * right after see it rather than the last tick's; 0 when there is no player.
     */
    private fun updateViewedPosition() {
        playerViewModel.state.currentPlaybackPosition
            .value = (bindings.exoplayerView.player?.getContentPosition() ?: 0L) / 1000L
    }

    /**
     * Both collectors are attached to source, the scope onStart creates.
     */
    private fun observeVideoInfo(source: CancellableScope) {
        val video =
            playerViewModel.state.playerConfiguration
        // Each configuration writes OPEN, then on the UI thread builds a player starting at its
        // viewedProgress converted from seconds, e.g. 75 becomes 75_000 ms, and hands that player
        // to the media session connector.
        video.collectIn(source) {
            playerViewModel.state.playerStatus.value = PlayerEvent.OPEN
            runOnUiThread {
                playerManager.initialize(
                    this,
                    bindings.exoplayerView,
                    it.videoUrl,
                    playerListener,
                    TimeUnit.SECONDS.toMillis(it.viewedProgress.toLong()),
                    playerViewModel,
                    it.adsUrl
                )
                // The connector and media session come from onCreate, which runs before onStart.
                connector.setPlayer(playerManager.player)
                mediaSession.setActive(true)
            }
        }

        // An error shows the slate (the error panel) and stops the controller from auto-showing;
        // clearing the error does the opposite.
        playerViewModel.state.error.isVisible()
            .collectIn(source) {
                runOnUiThread { setControlsVisible(it) }
            }
    }

    /**
     * Sends the current configuration to the cast receiver: metadata from whichever fields are
     * present, an HLS buffered stream, an optional VMAP ad request, and the local content position
     * so the remote starts where local playback stands.
     */
    private fun loadCastMedia(session: CastSession) {
        castSession = session
        playerViewModel.state.playerConfiguration
            .bindToLifecycle(this) { info: VideoInfo ->
                val metadata = MediaMetadata(
                    MediaMetadata.MEDIA_TYPE_TV_SHOW
                )

                info.portraitImageUrl?.let { poster ->
                    metadata.addImage(WebImage(Uri.parse(poster)))
                }

                info.landscapeImageUrl?.let { landscape ->
                    metadata.addImage(WebImage(Uri.parse(landscape)))
                }

                info.title?.let { title ->
                    metadata.putString(MediaMetadata.KEY_TITLE, title)
                }

                info.subtitle?.let { subtitle ->
                    metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle)
                }

                info.seriesTitle?.let { seriesTitle ->
                    metadata.putString(
                        MediaMetadata.KEY_SERIES_TITLE,
                        seriesTitle
                    )
                }

                // Negative season or episode numbers are left out of the metadata.
                info.season?.takeIf { it >= 0 }?.let { seasonNumber ->
                    metadata.putInt(
                        MediaMetadata.KEY_SEASON_NUMBER,
                        seasonNumber
                    )
                }

                info.episode?.takeIf { it >= 0 }?.let { episodeNumber ->
                    metadata.putInt(
                        MediaMetadata.KEY_EPISODE_NUMBER,
                        episodeNumber
                    )
                }

                // media is null without a video URL; the also block still registers the end
                // listener and stops local playback, but load is skipped.
                info.videoUrl?.let { url ->
                    val builder = MediaInfo.Builder(url)

                    info.adsUrl?.let { adsUrl ->
                        builder.setVmapAdsRequest(
                            VastAdsRequest.Builder().setAdTagUrl(adsUrl)
                                .build()
                        )
                    }

                    builder.setMetadata(metadata)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("application/x-mpegURL")
                        .build()
                }.also { media ->
                    castSession?.remoteMediaClient?.apply {
                        // Leave the local player once the remote media client calls back.
                        registerCallback(
                            RemoteMediaEndListener(
                                this@PlayerActivity,
                                this
                            )
                        )

                        // Stop video playback in the video player.
                        playerViewModel.state.onCastClick()

                        media?.let {
                            val options = MediaLoadOptions.Builder()
                                .setAutoplay(true)
                                .setPlayPosition(playerManager.player?.getContentPosition() ?: 0L)
                                .build()
                            load(it, options)
                        }
                    }
                }
            }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateImmersiveMode()
        // ConstraintSet.applyTo also resets the visibility of the views it covers to the layout's,
        // so both panels' current visibility is saved here and restored at the end.
        val slateVisibility = bindings.controls.rootLayout.visibility
        val errorVisibility = bindings.controls.root.visibility
        val containerLayoutChanges = ConstraintSet()
        // Re-applies the constraints of the layout resources for the new configuration to the
        // content and controls layouts, without recreating the activity.
        containerLayoutChanges.clone(this, R.layout.activity_player)
        containerLayoutChanges.applyTo(bindings.contentLayout)
        ConstraintSet().apply {
            clone(this@PlayerActivity, R.layout.player_controls)
            applyTo(bindings.exoplayerView.findViewById<ConstraintLayout>(R.id.player_controls))
        }

        // In landscape the detail group follows the controller's visibility and the close button
        // is hidden; portrait shows the close button and leaves the detail group as it is.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bindings.detailGroup.visibility =
                if (bindings.exoplayerView.isControllerVisible()) View.VISIBLE else View.GONE
            bindings.closeButton?.visibility = View.GONE
        } else {
            bindings.closeButton?.visibility = View.VISIBLE
        }
        bindings.controls.rootLayout.visibility = slateVisibility
        bindings.controls.root.visibility = errorVisibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        playerViewModel.state.coroutineScope.setDelegate(
            PlayerControls(
                this,
                this
            )
        )
        playerViewModel.state.playerNavigationDelegate = this

        bindings = DataBindingUtil.setContentView(this, R.layout.activity_player)
        bindings.lifecycleOwner = this

        val navigationScope = FragmentNavigationScope(this)
        bindings.presenter = navigationScope
        bindings.setDetailModel(playerViewModel)
        bindings.setAuthState(mainViewModel)

        // The no_wifi view is bound to true whenever the network type isn't WIFI; without a client
        // flow it gets emptyDeferred(false).
        bindings.exoplayerView.findViewById<View>(R.id.no_wifi)
            .bindViewModel(HttpClient.instance.flow?.map { it != NetworkType.WIFI } ?: emptyDeferred(false), bindings.presenter!!)

        // The watermark shows the channel's logo.
        ImageBinding.bind(bindings.exoplayerView.findViewById(R.id.watermark), playerViewModel.state.channelLogo, navigationScope)

        // Setup cast
        val mediaRouteButton: MediaRouteButton = bindings.exoplayerView.findViewById(R.id.cast)
        CastButtonFactory.setUpMediaRouteButton(applicationContext, mediaRouteButton)
        mediaRouteButton.dialogFactory = CastDialogFactory()

        // Cast is used only when Play Services report SUCCESS; an exception from the shared cast
        // context is swallowed and leaves castContext null, so onResume adds no session listener.
        castContext =
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                try {
                    CastContext.getSharedInstance(applicationContext).sessionManager
                } catch (ignored: Exception) {
                    null
                }
            } else {
                null
            }

        // Setup media session.
        mediaSession = MediaSessionCompat(this, packageName)
        connector = MediaSessionConnector(mediaSession)

        // Setup custom controls behavior
        val layoutOrientation = requestedOrientation

        // Setup the play/pause button.
        val playPauseButton = bindings.exoplayerView.findViewById<LottieAnimationView>(R.id.play_pause)
        // The listener flips the animation's speed sign after each run, so successive taps
        // alternate the morph's direction.
        playPauseButton.addAnimatorListener(PlayPauseAnimatorListener(playPauseButton))
        // The toggle runs first, so playWhenReady is read after the change: true means playback
        // resumed, so the position is written and RESUME_FROM_PAUSE, then PLAYING, or PAUSED while
        // an ad plays, is written.
        playPauseButton.setOnClickListener {
            playerManager.togglePlayPause()
            if (playerManager.player?.getPlayWhenReady() == true) {
                updateViewedPosition()
                playerViewModel.state.playerStatus.value = PlayerEvent.RESUME_FROM_PAUSE
                playerViewModel.state.playerStatus.value =
                    if (playerManager.player?.isPlayingAd() == true) PlayerEvent.PAUSED else PlayerEvent.PLAYING
            } else {
                playerViewModel.state.playerStatus.value = PlayerEvent.PAUSED
            }
            (it as LottieAnimationView).playAnimation()
        }

        // Scrub start writes SEEK_START; scrub stop writes the position, then RESUME_FROM_SEEK,
        // even when the scrub was cancelled.
        bindings.exoplayerView.findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(object : TimeBar.OnScrubListener {
            override fun onScrubMove(timeBar: TimeBar, position: Long) {
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                playerViewModel.state.playerStatus.value = PlayerEvent.SEEK_START
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                updateViewedPosition()
                playerViewModel.state.playerStatus.value = PlayerEvent.RESUME_FROM_SEEK
            }
        })

        bindings.exoplayerView.findViewById<ImageButton>(R.id.fullscreen)
            .setOnClickListener {
                val fullscreenButton =
                    bindings.exoplayerView.findViewById<ImageButton>(R.id.fullscreen)
                // Toggles between locked sensor landscape and the orientation that was requested
                // when the activity was created.
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    requestedOrientation = layoutOrientation
                    fullscreenButton.setImageResource(R.drawable.ic_unlocked)
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    fullscreenButton.setImageResource(R.drawable.ic_locked)
                }
            }
        // The in-player close reports onCloseClick before finishing; the slate's play button and
        // the outer close button finish without reporting.
        bindings.exoplayerView.findViewById<ImageButton>(R.id.close).setOnClickListener {
            playerViewModel.state.onCloseClick()
            finish()
        }
        bindings.controls.playButton.setOnClickListener { finish() }
        bindings.closeButton.setOnClickListener { finish() }

        // In landscape the detail group takes the visibility value the controller reports, so
        // details show and hide with the controls.
        bindings.exoplayerView.setControllerVisibilityListener(PlayerControlView.VisibilityListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                bindings.detailGroup.visibility = it
            }
        })

        // Reports the tap to the state before opening the subtitle dialog.
        bindings.exoplayerView.findViewById<ImageButton>(R.id.settings).setOnClickListener {
            playerViewModel.state.onSubtitleClick()
            playerManager.showSubtitleDialog()
        }

        val videoDescriptionView =
            bindings.exoplayerView.findViewById<ImageButton>(R.id.videoDescription)
        // VideoDescriptionVisibility shows or hides the description button as hasSpecialLabel
        // changes, for the navigation scope's lifecycle.
        playerViewModel.state.hasSpecialLabel.bindToLifecycle(
            navigationScope.lifecycleOwner,
            VideoDescriptionVisibility(
                videoDescriptionView,
                this
            )
        )
    }

    /**
     * Removes the listener before release so the player's last callbacks no longer reach the
     * activity, stops the progress ticks and detaches the connector; the media session itself is
     * released only in onDestroy.
     */
    private fun releasePlayback() {
        playerManager.player?.removeListener(playerListener)
        handler.removeCallbacks(progressRunnable)
        playerManager.release()

        connector.setPlayer(null)
        mediaSession.setActive(false)
    }

    /**
     * Releases what onCreate made and clears the navigation delegate that onCreate set.
     */
    override fun onDestroy() {
        mediaSession.release()
        playerManager.destroy()
        playerViewModel.state.playerNavigationDelegate = null

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Each start builds its player through these collectors; releasePlayback in onStop
        // releases it.
        observeVideoInfo(lifecycleSubscriptions.createScope())
    }

    override fun onStop() {
        super.onStop()

        lifecycleSubscriptions.createScope()

        releasePlayback()
    }

    /**
     * Cast listening covers the resumed period: the session is picked up and the listener added
     * here, and both are dropped in onPause.
     */
    override fun onResume() {
        updateImmersiveMode()
        castSession = castContext?.currentCastSession
        castContext?.addSessionManagerListener(this, CastSession::class.java)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        pauseSubscriptions.createScope()
        castContext?.removeSessionManagerListener(this, CastSession::class.java)
        castSession = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            updateImmersiveMode()
        }
    }

    /**
     * Only drops the reference; the session manager listener stays until onPause.
     */
    private fun clearCastSession() {
        castSession = null
    }

    //
    // SessionManagerListener
    //

    override fun onSessionStarting(session: CastSession) {
    }

    /**
     * A started or resumed session sends the current video to the receiver; failed or ended ones
     * just clear the stored session.
     */
    override fun onSessionStarted(session: CastSession, sessionId: String) {
        loadCastMedia(session)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        clearCastSession()
    }

    override fun onSessionEnding(session: CastSession) {
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        clearCastSession()
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        loadCastMedia(session)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        clearCastSession()
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
    }

    //
    // Transitions
    //

    override fun navigateTo(video: VideoPageInfo) {
        // Called again while at zero, even from job.cancel(): only the first call starts a player.
        if (isFinishing) return
        // Finishing first makes isFinishing true before job.cancel runs, so the repeated call it
        // triggers returns above.
        finish()
        playerViewModel.job.cancel()
        // Starts the next player activity for video.
        with(PlayerBindings) { startPlayerActivity(video) }
    }
}
