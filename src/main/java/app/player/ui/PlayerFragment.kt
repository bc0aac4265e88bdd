/*
 * Plays a video in a Leanback video fragment. It builds the view model from the fragment
 * arguments, wraps a VideoPlayerController in PlaybackActionsController glue, and drives both from
 * the view model's state. onCreateView stacks watermark, subtitle and error layers onto the base
 * view. onViewCreated then observes the playback configuration, the title texts, the channel logo
 * and the next-episode flag. Ad events hide or restore the controls dock and the watermark and
 * push status values into the view model. Audio focus is requested in onCreate and abandoned in
 * onDestroy with the same listener instance.
 */
package app.player.ui

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.leanback.app.VideoSupportFragment
import androidx.leanback.app.VideoSupportFragmentGlueHost
import app.navigation.VideoNavigationInfo as VideoPageInfo
import app.navigation.PageNavigationDelegate
import app.playback.PlayerViewModel
import app.playback.PlayerViewModelFactory
import app.poster.ImageAsset
import player.PlayerStatus as PlayerState
import combine.combineTriple
import app.tv.navigation.NavigationHandler
import app.ui.binding2.ControlsBinding
import app.ui.binding2.SubtitleBinding
import app.ui.binding2.WatermarkBinding
import com.google.ads.interactivemedia.v3.api.AdEvent
import deferred.map
import deferred.observe
import deferred.toChangeFlow
import deferred.toFlagFlow
import binding.LifecycleOwnerWrapper
import binding.HeightSize
import binding.WidthSize
import java.util.concurrent.TimeUnit
import ca.tv5.video.R

class PlayerFragment : VideoSupportFragment(), PageNavigationDelegate {

    /**
     * The factory comes from playerComponent, so the fragment arguments are first read when the
     * view model is first accessed.
     */
    private val viewModel by viewModels<PlayerViewModel> { playerComponent }

    private val playerComponent by lazy {
        val application = requireActivity().application
        // productId is force-unwrapped, so a missing EXTRA_PRODUCT_ID argument throws here, while
        // the other three values may be absent.
        val navigationInfo = VideoPageInfo(
            productId!!,
            title,
            landscapeImageUrl,
            viewedProgress
        )
        PlayerViewModelFactory(application, navigationInfo)
    }

    private val productId by lazy { requireArguments().getString("EXTRA_PRODUCT_ID") }
    private val title by lazy { requireArguments().getString("EXTRA_TITLE") }
    private val landscapeImageUrl by lazy { requireArguments().getString("EXTRA_LANDSCAPE_IMAGE_URL") }
    /**
     * Falls back to 0 when the argument is absent.
     */
    private val viewedProgress by lazy {
        requireArguments().getInt("EXTRA_VIEWED_PROGRESS", 0)
    }

    /**
     * Glue host tied to this fragment; playbackGlue attaches to it through setHost.
     */
    private val rowPresenter = VideoSupportFragmentGlueHost(this)

    private var watermarkBinding: WatermarkBinding? = null
    private var subtitleBinding: SubtitleBinding? = null
    /**
     * Kept in a field because abandonAudioFocus must receive the same listener instance that
     * requestAudioFocus got.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener {
        // Focus changes are not handled
    }
    /**
     * Lazy, so every loadMedia call shares one listener that forwards to onAdEvent.
     */
    private val adEventListener by lazy {
        AdEvent.AdEventListener {
            onAdEvent(it)
        }
    }

    /**
     * Only the pause and resume requests are handled; every other ad event type falls through and
     * does nothing.
     */
    private fun onAdEvent(adEvent: AdEvent) {
        val playbackControlsDock = view?.findViewById<View>(R.id.playback_controls_dock)
        when (adEvent.type) {
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // An ad is taking over, so status becomes ADS_STARTED, the overlay and dock are
                // hidden, the watermark fades out, and the glue keeps playing the ad.
                viewModel.state.playerStatus.value = PlayerState.ADS_STARTED
                hideControlsOverlay(false)
                playbackControlsDock?.visibility = View.GONE
                watermarkBinding?.watermarkView?.apply {
                    animate().alpha(0f).start()
                }
                playbackGlue.play()
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                playbackControlsDock?.visibility = View.VISIBLE
                watermarkBinding?.watermarkView?.apply {
                    animate().alpha(1f).start()
                }
                // Status passes through RESUME_FROM_ADS and ends on PLAYING before the controller
                // is told it may need to signal a start.
                viewModel.state.playerStatus.value = PlayerState.RESUME_FROM_ADS
                viewModel.state.playerStatus.value = PlayerState.PLAYING
                (playbackGlue.playerAdapter as VideoPlayerController).notifyStartIfNeeded()
                playbackGlue.play()
            }
            else -> {}
        }
    }

    private fun dismissCreditsOverlay() {
        // The safe cast makes this a no-op when no overlay with that tag is shown or the fragment
        // is not a DialogFragment.
        val fragment = getChildFragmentManager().findFragmentByTag("TAG_CREDITS_OVERLAY") as? DialogFragment
        fragment?.dismissAllowingStateLoss()
    }

    /**
     * First touched in onCreate, so controller and glue are built there, with seeking enabled and
     * the host attached.
     */
    private val playbackGlue by lazy {
        val context = requireContext()
        val playerController = VideoPlayerController(context, viewModel.state)
        playerController.setSelectedTrack(Int.MIN_VALUE)
        PlaybackActionsController(requireActivity(), playerController).also {
            it.setHost(rowPresenter)
            it.setSeekEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation requests from the view model's scope go through a handler bound to the
        // hosting activity.
        viewModel.state.coroutineScope.apply {
            setDelegate(NavigationHandler(requireActivity()))
        }
        viewModel.state.playerNavigationDelegate = this
        setBackgroundType(2)
        (requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager).requestAudioFocus(
            audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Plays at once if the glue is already prepared, otherwise on its first prepared state.
        updateGlueWhenReady(playbackGlue)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The hasSpecialLabel flag turns the glue's secondary actions on and off.
        val isPlaying = viewModel.state.hasSpecialLabel
        isPlaying.observe(viewLifecycleOwner) {
            playbackGlue.setSecondaryEnabled(it)
        }
        val superView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // The watermark is appended first; subtitles at index 1 and the error view at index 2 then
        // go just above the first existing child, leaving the watermark drawn above both.
        watermarkBinding = WatermarkBinding.inflate(inflater, superView, false).also {
            superView.addView(it.root)
        }
        subtitleBinding = SubtitleBinding.inflate(inflater, superView, false).also {
            superView.addView(it.root, 1)
        }
        superView.addView(createErrorView(inflater, superView), 2)
        return superView
    }

    override fun onDestroy() {
        // Cleared so the view model stops calling back into a destroyed fragment.
        viewModel.state.playerNavigationDelegate = null
        (requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(audioFocusListener)
        super.onDestroy()
    }

    override fun onPause() {
        // Playback pauses and the credits overlay is dismissed before the fragment stops being
        // resumed.
        playbackGlue.pause()
        dismissCreditsOverlay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        playbackGlue.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each configuration sets status to OPEN. Media loads only when the URL is non-empty and
        // the subtitle view exists, and viewedProgress is in seconds, so 90 becomes a 90000 ms
        // start position.
        viewModel.state.playerConfiguration.observe(viewLifecycleOwner) {
            viewModel.state.playerStatus.value = PlayerState.OPEN
            if(!it.videoUrl.isNullOrEmpty()) {
                val subtitle = subtitleBinding?.subtitleView
                if (subtitle != null) {
                    (playbackGlue.playerAdapter as VideoPlayerController).loadMedia(
                        Uri.parse(it.videoUrl),
                        it.adsUrl,
                        adEventListener,
                        TimeUnit.SECONDS.toMillis(it.viewedProgress.toLong()),
                        view as ViewGroup,
                        subtitle
                    )
                }
            }
        }
        val fields = viewModel.state.title.textFlow
        combineTriple(
            fields,
            viewModel.state.subtitle.textFlow,
            viewModel.state.description.textFlow
        ).observe(viewLifecycleOwner, { (title, episodeTitle, description) ->
            playbackGlue.setTitle(title)
            // With description "Drama" and episode "Ep 2" the subtitle reads "Drama Ep 2". A null
            // description with that episode gives " Ep 2", and an all-blank result clears the
            // subtitle to null.
            val data = if (!episodeTitle.isNullOrBlank()) {
                "${description.orEmpty()} $episodeTitle"
            } else {
                description.orEmpty()
            }
            playbackGlue.setSubtitle(if (data.isBlank()) null else data)
        })

        // The error field of the resolved logo picks the watermark drawable; any other value
        // leaves the current image unchanged.
        viewModel.state.channelLogo.resolve(WidthSize(0), HeightSize(0)).observe(viewLifecycleOwner, {
            when (it.error) {
                ImageAsset.CHANNEL_LOGO_STRIP_TV5, ImageAsset.CHANNEL_LOGO_TV5 ->
                    watermarkBinding?.watermarkView?.setImageResource(R.drawable.ic_watermark_tv5)
                ImageAsset.CHANNEL_LOGO_STRIP_UNIS, ImageAsset.CHANNEL_LOGO_UNIS ->
                    watermarkBinding?.watermarkView?.setImageResource(R.drawable.ic_watermark_unis)
                ImageAsset.CHANNEL_LOGO_TV5_MONDE_PLUS, ImageAsset.CHANNEL_LOGO_STRIP_TV5_MONDE_PLUS, ImageAsset.CHANNEL_LOGO_STRIP_PORTRAIT_TV5_MONDE_PLUS ->
                    watermarkBinding?.watermarkView?.setImageResource(R.drawable.ic_watermark_tv5_monde_plus)
                else -> null
            }
        })
        // On each change, true shows the credits overlay under the tag that dismissCreditsOverlay
        // looks up, and false dismisses it.
        viewModel.state.isNextEpisodeVisible.toChangeFlow().observe(viewLifecycleOwner, {
            if (it) {
                val creditsOverlayFragment = CreditsOverlayFragment()
                creditsOverlayFragment.show(getChildFragmentManager(), "TAG_CREDITS_OVERLAY")
            } else {
                dismissCreditsOverlay()
            }
        })
    }

    private fun createErrorView(inflater: LayoutInflater, container: ViewGroup): View {
        // The error layer binds image, message, icon and button from the view model's error state.
        val controlsBinding = DataBindingUtil.inflate<ControlsBinding>(
            inflater,
            R.layout.tv_layout_player_error, container, false
        )
        controlsBinding.setPresenter(LifecycleOwnerWrapper(viewLifecycleOwner))
        with(controlsBinding) {
            setPrimaryInfo(viewModel.state.error.image)
            setSecondaryInfo(viewModel.state.error.message)
            setTertiaryInfo(viewModel.state.error.icon)
            setActionInfo(viewModel.state.error.button)
            // Inverted visibility flag: while the error is shown the layer is VISIBLE and the
            // controls overlay is hidden so it does not cover the error.
            val isHidden = viewModel.state.error.isVisible().map { !it }
            isHidden.observe(viewLifecycleOwner, {
                root.visibility =
                    if (it) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                if (!it) {
                    this@PlayerFragment.hideControlsOverlay(false)
                }
            })
        }
        return controlsBinding.root
    }

    override fun navigateTo(video: VideoPageInfo) {
        // Cancels the current view model's job before another player is launched; if the fragment
        // is detached, nothing is started.
        viewModel.job.cancel()
        activity?.startPlayerActivity(video)
    }

    // Starts playback right away if the glue is prepared, otherwise once it becomes prepared.
    private fun updateGlueWhenReady(glue: androidx.leanback.media.PlaybackGlue) {
        if (glue.isPrepared()) {
            glue.play()
        } else {
            glue.addPlayerCallback(object : androidx.leanback.media.PlaybackGlue.PlayerCallback() {
                override fun onPreparedStateChanged(glue: androidx.leanback.media.PlaybackGlue) {
                    if (glue.isPrepared()) {
                        // Removes this callback after the first prepared state, so play() runs only
                        // once.
                        glue.removePlayerCallback(this)
                        glue.play()
                    }
                }
            })
        }
    }
}
