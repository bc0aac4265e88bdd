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
import com.google.android.exoplayer2.k0_2
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.j_2
import com.google.android.exoplayer2.u0_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.y0_2
import java.util.Locale
import m7.n0_2
import u6.p_2
import x5.c_2

class VideoPlaybackController(
    val context: Context
) : p_2 {

    private val adsLoader by lazy {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        // The ads SDK language is the language part of Canadian French, "fr".
        settings.language = Locale.CANADA_FRENCH.language
        c_2.b_2(
            context
        ).apply {
            c(true)
            d(settings)
            e(false)
        }.a()
    }

    private val dataSourceFactory by lazy {
        com.google.android.exoplayer2.upstream.d_2(
            context,
            n0_2.f0(context, context.getString(R.string.app_name))
        )
    }

    private val castContext by lazy {
        j7.f_2(context).apply {
            L(u().i().w())
        }
    }

    private var adTagUrl: String? = null
    /**
     * Survives saveAndRelease so the next startPlayback resumes there; 0 means nothing is saved.
     */
    private var savedPosition: Long = 0L

    fun togglePlayPause() {
        player?.let {
            // Inverts the isPlaying result; does nothing when no player exists.
            it.s(!isPlaying)
        }
    }

    /**
     * Replaced on each startPlayback; null after release or saveAndRelease.
     */
    var player: AudioFocusPlayer? = null
        private set

    // Playback states 4 (ended) and 1 (idle) never count as playing
    private val isPlaying: Boolean
        get() = player?.let {
            it.c() != 4 &&
                it.c() != 1 &&
                it.F()
        } ?: false

    // 2: HLS, 4: other (progressive)
    override fun D(): IntArray {
        return intArrayOf(
            2,
            4
        )
    }

    override fun n(mediaItem: k0_2): j_2 {
        return createMediaSource2(mediaItem)
    }

    private fun createMediaSource2(mediaItem: k0_2): j_2 {
        // Throws IllegalStateException when mediaItem.b is null; the message includes
        // mediaItem.d().
        return checkNotNull(mediaItem.b) { "Unsupported mediaItem: ${mediaItem.d()}" }
            .let {
                // Only types 2 and 4 are handled, matching D(); any other type throws.
                when (val type = n0_2.h0(it.a)) {
                    2 -> {
                        HlsMediaSource.Factory(dataSourceFactory)
                            .b(x6.d_2(0, false))
                            .n(mediaItem)
                    }
                    4 -> {
                        com.google.android.exoplayer2.source.r_2.b_2(dataSourceFactory)
                            .n(mediaItem)
                    }
                    else -> throw IllegalStateException("Unsupported type: $type")
                }
            }
    }

    private fun createAdsMediaSource(playerView: PlayerView, contentUrl: String): j_2 {
        val mediaItem = k0_2
            .b(Uri.parse(contentUrl))
        val mediaSource = createMediaSource2(mediaItem)
        val dataSpec = com.google.android.exoplayer2.upstream.b_2.b_3()
            .i(Uri.parse(adTagUrl ?: ""))
            .a()
        return AdsMediaSource(
            mediaSource,
            dataSpec,
            contentUrl,
            this,
            adsLoader,
            playerView
        )
    }

    fun startPlayback(
        context: Context,
        playerView: PlayerView,
        contentUrl: String?,
        playerEventListener: u0_2.c_2,
        position: Long,
        playerViewModel: PlayerViewModel,
        tagUrl: String?
    ) {
        adTagUrl = tagUrl
        // A saved position wins over the caller's; position is used only when the saved value is
        // 0.
        savedPosition = if (savedPosition != 0L) {
            savedPosition
        } else {
            position
        }

        val playerInstance = y0_2
            .b_2(context)
            .A(castContext)
            .z()

        playerInstance.S0(playerEventListener)

        playerView.player = playerInstance
        adsLoader.N(playerInstance)
        playerInstance.l(savedPosition)
        playerInstance.f1(createAdsMediaSource(playerView, contentUrl ?: ""), false, true)
        playerInstance.s(true)
        // The wrapper is created after s(true) on the raw player, so this first start does not go
        // through the audio-focus request.
        player = AudioFocusPlayer(context, playerInstance)
        // Integer division by 1000, e.g. 90500 becomes 90.
        playerViewModel.component.playbackPosition()
            .setValue(savedPosition / 1000)
    }

    /**
     * Full teardown: unlike saveAndRelease, the position is not saved and adsLoader.L() is called.
     */
    fun release() {
        player?.releasePlayer()
        player = null
        adsLoader.L()
    }

    /**
     * Keeps the position from P() for the next startPlayback and detaches the player from the ads
     * loader without releasing the loader.
     */
    fun saveAndRelease() {
        player?.let {
            savedPosition = it.P()
            it.releasePlayer()
        }
        player = null
        adsLoader.N(null)
    }

    fun showSubtitleDialog() {
        val builder = com.google.android.exoplayer2.ui.l_2(
            context,
            StringResolver2.DefaultStrings.resolve(
                TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL
            ),
            castContext,
            2
        )
        builder.h(R.style.AlertDialogTheme)
        builder
            .i(
                TrackNameFormatter(k7.g_2(context.resources))
            )
        val dialog = builder.c()
        // Add an end margin to the negative button
        dialog.setOnShowListener {
            // Throws ClassCastException if the shown dialog is not an AlertDialog.
            it as AlertDialog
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
        // Show only after the listener is set; otherwise the margin is not applied on this
        // showing.
        dialog.show()
    }

    fun toggleVideoDescription(videoDescriptionView: ImageView) {
        VideoDescriptionToggle.toggle(player, castContext, videoDescriptionView.context, videoDescriptionView)
    }
}
