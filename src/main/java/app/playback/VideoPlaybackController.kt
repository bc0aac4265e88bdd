/*
 * Builds and owns the player for a video page. initialize creates a SimpleExoPlayer with
 * castContext as its track selector, wraps the content in an AdsMediaSource fed by the lazily
 * built IMA ads loader, and stores the result in player as an AudioFocusPlayer. The class is also
 * the MediaSourceFactory that AdsMediaSource uses, so content and ad media both go through
 * createMediaSource2. release and destroy tear the player down, and only release saves the content
 * position for the next initialize. The subtitle dialog and the video description toggle act on
 * the current player and castContext.
 */
package app.playback

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.player.VideoDescriptionToggle
import app.strings.StringResolver2
import app.translations.TranslationKeys
import ca.tv5.video.R
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Locale
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

class VideoPlaybackController(
    val context: Context
) : MediaSourceFactory {

    /**
     * Built on first use and shared across initialize calls; release only detaches it, while
     * destroy releases it. The IMA SDK language is set to the language code of
     * Locale.CANADA_FRENCH.
     */
    private val adsLoader by lazy {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        settings.language = Locale.CANADA_FRENCH.language
        ImaAdsLoader.Builder(
            context
        ).apply {
            setFocusSkipButtonWhenAvailable(true)
            setImaSdkSettings(settings)
            // When playback resumes at a saved position, an ad scheduled before that position is
            // not played.
            setPlayAdBeforeStartPosition(false)
        }.build()
    }

    /**
     * Shared by the HLS and progressive factories; the user agent is built from the app_name
     * string.
     */
    private val dataSourceFactory by lazy {
        com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(
            context,
            Util.getUserAgent(context, context.getString(R.string.app_name))
        )
    }

    /**
     * A DefaultTrackSelector capped at SD video size. It is the track selector of every player
     * built in initialize and is also passed to VideoDescriptionToggle.
     */
    private val castContext by lazy {
        com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd().build())
        }
    }

    /**
     * Set on each initialize and read by createAdsMediaSource as the ad tag URI.
     */
    private var adTagUrl: String? = null
    /**
     * Survives release so the next initialize resumes there; 0 means nothing is saved.
     */
    private var savedPosition: Long = 0L

    /**
     * Inverts isPlaying through the AudioFocusPlayer, so starting requests audio focus and pausing
     * abandons it. With no player it does nothing.
     */
    fun togglePlayPause() {
        player?.let {
            it.setPlayWhenReady(!isPlaying)
        }
    }

    /**
     * Replaced on each initialize; null after release or destroy.
     */
    var player: AudioFocusPlayer? = null
        private set

    // Playback states 4 (ended) and 1 (idle) never count as playing
    private val isPlaying: Boolean
        get() = player?.let {
            // Also false while paused with playWhenReady false, so togglePlayPause then starts
            // playback.
            it.getPlaybackState() != 4 &&
                it.getPlaybackState() != 1 &&
                it.getPlayWhenReady()
        } ?: false

    // 2: HLS, 4: other (progressive)
    override fun getSupportedTypes(): IntArray {
        return intArrayOf(
            2,
            4
        )
    }

    /**
     * AdsMediaSource calls this for ad media as well, because this object is passed to it as its
     * factory.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        return createMediaSource2(mediaItem)
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: com.google.android.exoplayer2.drm.DrmSessionManagerProvider) = this

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy) = this

    private fun createMediaSource2(mediaItem: MediaItem): MediaSource {
        // Throws IllegalStateException when mediaItem.localConfiguration is null; the message includes
        // mediaItem.toBundle().
        return checkNotNull(mediaItem.localConfiguration) { "Unsupported mediaItem: ${mediaItem.toBundle()}" }
            .let {
                // Only types 2 and 4 are handled, matching getSupportedTypes(); any other type throws.
                when (val type = Util.inferContentType(it.uri)) {
                    2 -> {
                        // HLS content uses its own DefaultHlsExtractorFactory rather than the
                        // factory default.
                        HlsMediaSource.Factory(dataSourceFactory)
                            .setExtractorFactory(com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory(0, false))
                            .createMediaSource(mediaItem)
                    }
                    4 -> {
                        com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(mediaItem)
                    }
                    else -> throw IllegalStateException("Unsupported type: $type")
                }
            }
    }

    /**
     * Wraps the content source in an AdsMediaSource whose ad tag comes from adTagUrl. contentUrl
     * doubles as the ads id, this class creates the ad media, and playerView supplies the ad
     * views. A content URL of an unsupported type makes createMediaSource2 throw before any ads
     * work starts.
     */
    private fun createAdsMediaSource(playerView: PlayerView, contentUrl: String): MediaSource {
        val mediaItem = MediaItem
            .fromUri(Uri.parse(contentUrl))
        val mediaSource = createMediaSource2(mediaItem)
        val dataSpec = com.google.android.exoplayer2.upstream.DataSpec.Builder()
            .setUri(Uri.parse(adTagUrl ?: ""))
            .build()
        return AdsMediaSource(
            mediaSource,
            dataSpec,
            contentUrl,
            this,
            adsLoader,
            playerView
        )
    }

    fun initialize(
        context: Context,
        playerView: PlayerView,
        contentUrl: String?,
        playerEventListener: Player.Listener,
        position: Long,
        playerViewModel: PlayerViewModel,
        tagUrl: String?
    ) {
        adTagUrl = tagUrl
        // A nonzero savedPosition from an earlier release wins over the position argument and is
        // not cleared here. For example, after a release at 42000 ms, initialize(position = 5000)
        // still seeks to 42000.
        savedPosition = if (savedPosition != 0L) {
            savedPosition
        } else {
            position
        }

        val playerInstance = SimpleExoPlayer
            .Builder(context)
            .setTrackSelector(castContext)
            .build()

        playerInstance.addListener(playerEventListener)

        playerView.player = playerInstance
        // The ads loader gets its player before prepare, as ImaAdsLoader needs the player set
        // before the AdsMediaSource is prepared.
        adsLoader.setPlayer(playerInstance)
        playerInstance.seekTo(savedPosition)
        // With resetPosition false the earlier seekTo is kept, while resetState true clears any
        // previous player state.
        playerInstance.prepare(createAdsMediaSource(playerView, contentUrl ?: ""), false, true)
        playerInstance.setPlayWhenReady(true)
        // The wrapper is created after setPlayWhenReady(true) on the raw player, so this first start does not go
        // through the audio-focus request.
        player = AudioFocusPlayer(context, playerInstance)
        // The position is published in seconds, so 42000 ms becomes 42.
        playerViewModel.state.currentPlaybackPosition
            .setValue(savedPosition / 1000)
    }

    /**
     * Full teardown: unlike release, the position is not saved and adsLoader.release() is called.
     */
    fun destroy() {
        player?.releasePlayer()
        player = null
        adsLoader.release()
    }

    /**
     * Keeps the position from getContentPosition() for the next initialize and detaches the
     * player from the ads loader without releasing the loader.
     */
    fun release() {
        // Saves the content position rather than any ad position before releasing. With no player,
        // the earlier savedPosition stays as it was.
        player?.let {
            savedPosition = it.getContentPosition()
            it.releasePlayer()
        }
        player = null
        adsLoader.setPlayer(null)
    }

    fun showSubtitleDialog() {
        // The local copy gives the builder a non-null player; without a player the method returns
        // at once.
        val player = player ?: return
        val builder = com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder(
            context,
            StringResolver2.DefaultStrings.resolve(
                TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL
            ),
            player,
            C.TRACK_TYPE_TEXT
        )
        builder.setTheme(R.style.AlertDialogTheme)
        // TrackNameFormatter capitalises each subtitle track name shown in the dialog.
        builder
            .setTrackNameProvider(
                TrackNameFormatter(com.google.android.exoplayer2.ui.DefaultTrackNameProvider(context.resources))
            )
        val dialog = builder.build()
        // Add an end margin to the negative button
        dialog.setOnShowListener {
            it as AlertDialog
            // New wrap-content params replace the button's own, and the margin is applied on the
            // right side, in pixels taken from default_padding.
            it.getButton(DialogInterface.BUTTON_NEGATIVE).let { button ->
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val margin = context.resources.getDimensionPixelSize(R.dimen.default_padding)
                params.setMargins(0, 0, margin, 0)
                button.layoutParams = params
            }
        }
        dialog.show()
    }

    fun toggleVideoDescription(videoDescriptionView: ImageView) {
        // Passes the current player, which may be null, along with castContext.
        VideoDescriptionToggle.toggleVideoDescription(player, castContext, videoDescriptionView.context, videoDescriptionView)
    }
}
