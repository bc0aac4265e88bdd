package app.player.ui

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.leanback.widget.b_2
import app.player.VideoDescriptionToggle
import app.playback.TrackNameFormatter
import app.strings.StringResolver2
import app.translations.TranslationKeys
import ca.tv5.video.R
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.r_2
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.y0_2
import java.util.Locale
import java.util.concurrent.TimeUnit
import k7.g_2
import m7.n0_2
import n7.z_2
import player.DetailContent
import player.PlaybackState
import u0.f_2
import u6.p_2
import u6.v_2
import x5.c_2

/**
 * Feeds player state into DetailContent LiveData, with positions and durations in whole seconds.
 * prepared is true only between the first READY and the next stop or release.
 */
class VideoPlayerController(
    private val context: Context,
    private val playerViewModel: DetailContent
) : u0.e_2(), Player.c_2, p_2 {

  private var host: f_2? = null

  private var prepared = false
  private var mediaUri: Uri? = null
  private var hasSurface = false
  private var buffering = false
  private var adTagUrl: String? = null
  private var adEventListener: AdEvent.AdEventListener? = null

  private var selectedTrack = 0

  // position requested by seek but not handled yet
  // -1 means seek has already been handled
  private var pendingSeekMs: Long = -1

  private val trackSelector: j7.f_2 by lazy {
    j7.f_2(context).apply {
      L(u().i().w())
    }
  }

  private val player: y0_2 by lazy {
    y0_2.b_2(context)
        .A(trackSelector)
        .z()
        .also {
          it.S0(this)
        }
  }

  private val adsLoader: c_2 by lazy {
    val settings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
      // The ad SDK language is set to the language code of Canada French.
      language = Locale.CANADA_FRENCH.language
    }

    c_2.b_2(context)
        .c(true)
        .e(false)
        .d(settings)
        .apply {
          // Read only when adsLoader is first built, so a listener passed to a later loadMedia
          // call is not attached.
          adEventListener?.let {
            b(it)
          }
        }
        .a()
  }

  private val dataSourceFactory: com.google.android.exoplayer2.upstream.DefaultDataSourceFactory by lazy {
    com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context,
        n0_2.f0(context, context.getString(R.string.app_name)))
  }

  private fun buildMediaSource(mediaItem: MediaItem): com.google.android.exoplayer2.source.MediaSource {
    // A MediaItem without b set throws instead of returning a source.
    val uri = mediaItem.b?.a ?: error("Unsupported mediaItem: ${mediaItem.d()}")
    // Only types 2 and 4 are built, matching D(). Any other type throws IllegalStateException.
    return when (val type = n0_2.h0(uri)) {
      2 -> {
        HlsMediaSource.Factory(dataSourceFactory)
            .b(x6.d_2(0, false))
            .createMediaSource(mediaItem)
      }

      4 -> {
        r_2.b_2(dataSourceFactory)
            .n(mediaItem)
      }

      else -> error("Unsupported type: $type")
    }
  }

  private val mainHandler = android.os.Handler(Looper.getMainLooper())
  /**
   * 16 ms gives roughly 62 updates per second while running.
   */
  private val progressIntervalMs = 16L
  private val progressUpdater = object : Runnable {
    override fun run() {
      G()?.c(this@VideoPlayerController)

      G()?.a(this@VideoPlayerController)

      G()?.d(this@VideoPlayerController)

      // Reposts itself until R removes it.
      mainHandler.postDelayed(this, progressIntervalMs)
    }
  }

  /**
   * Does nothing unless prepared. Re-arms startPending so the next playback emits START again.
   */
  private fun resetPlaybackState() {
    if (prepared) {
      prepared = false
      startPending = true
      updateBufferingState()

      if (hasSurface) {
        G()?.h(this)
      }
    }
  }


  private fun handleState(state: Int) {
    when (state) {
      Player.STATE_BUFFERING -> {
        playerViewModel.playbackState.setValue(PlaybackState.BUFFERING_START)
      }
      Player.STATE_READY -> {
        notifyStartIfNeeded()
        playerViewModel.playbackState.setValue(
            when {
              player.f() -> PlaybackState.PAUSED
              player.F() -> PlaybackState.PLAYING
              else -> PlaybackState.PAUSED
            }
        )
      }
      Player.STATE_ENDED -> {
        playerViewModel.playbackState.setValue(PlaybackState.PLAYBACK_FINISHED)
      }
    }
  }

  override fun C(seekEnabled: Boolean) {
    // nop
  }

  // content types handled by buildMediaSource
  override fun D() = intArrayOf(2, 4)

  override fun F(): Long {
    return player.R()
  }

  override fun H(): Long {
    // Returns -1 until prepared. Also publishes the position in seconds, e.g. 90500 ms becomes 90.
    return if (prepared) {
      playerViewModel.position.setValue(TimeUnit.MILLISECONDS.toSeconds(player.P()))
      player.Z()
    } else {
      -1
    }
  }

  override fun I(): Long {
    return if (prepared) {
      playerViewModel.duration.setValue(TimeUnit.MILLISECONDS.toSeconds(player.J()))
      player.getDuration()
    } else {
      -1
    }
  }

  override fun J(): Boolean {
    val isReady = player.c() == Player.STATE_READY && player.F()
    return prepared && isReady
  }

  fun notifyStartIfNeeded() {
    // START is emitted once per preparation, only when F() holds and f() does not.
    if (startPending && player.F() && !player.f()) {
      startPending = false
      playerViewModel.playbackState.setValue(PlaybackState.START)
    }
  }

  override fun K(): Boolean {
    return prepared && (host == null || hasSurface)
  }

  override fun L(host: u0.c_2) {
    if (host is f_2) {
      this.host = host.apply {
        a(SurfaceCallback())
      }
    }
  }

  /**
   * The surface callback is detached before the player is stopped and released.
   */
  override fun M() {
    host?.run {
      a(null)
      host = null
    }

    stopPlayback()
    releasePlayer()
  }

  override fun n(mediaItem: MediaItem): com.google.android.exoplayer2.source.MediaSource {
    return buildMediaSource(mediaItem)
  }

  override fun N() {
    if (J()) {
      playerViewModel.playbackState.setValue(PlaybackState.PAUSED)
      player.s(false)
      G()?.g(this)
    }
  }

  override fun O() {
    // Ignored until prepared, and while J() reports playing.
    if (!prepared || J()) {
      return
    }

    when {
      pendingSeekMs >= 0 -> {
        playerViewModel.position.setValue(pendingSeekMs/1000)
        playerViewModel.playbackState.setValue(PlaybackState.RESUME_FROM_SEEK)
        player.l(pendingSeekMs)
      }

      !player.f() -> playerViewModel.playbackState.setValue(PlaybackState.RESUME_FROM_PAUSE)
    }

    // Cleared here so a later resume does not seek again.
    pendingSeekMs = -1

    player.s(true)

    G()?.g(this)
    G()?.c(this)

    R(true)
  }

  override fun P(newPosition: Long) {
    if (prepared && newPosition >= 0) {
      playerViewModel.playbackState.setValue(PlaybackState.SEEK_START)

      // The seek is only recorded here. O applies it when playback resumes.
      pendingSeekMs = newPosition
    }
  }

  override fun R(start: Boolean) {
    // Removing first keeps at most one updater queued, so repeated R(true) calls do not stack.
    mainHandler.removeCallbacks(progressUpdater)

    if (start) {
      mainHandler.postDelayed(progressUpdater, progressIntervalMs)
    }
  }

  override fun a0(playWhenReady: Boolean, state: Int) {
    buffering = false

    handleState(state)
    when {
      // The first READY sets prepared. Later READY states fall to the last branch because when
      // takes the first match.
      state == Player.STATE_READY && !prepared -> {
        prepared = true

        if (host == null || hasSurface) {
          G()?.g(this)
          G()?.h(this)
        }
      }

      state == Player.STATE_BUFFERING -> {
        buffering = true
      }

      state == Player.STATE_ENDED -> {
        G()?.g(this)
        G()?.f(this)
      }

      state == Player.STATE_READY -> {
        // playing,paused
        G()?.g(this)
      }
    }

    updateBufferingState()
  }

  private fun updateBufferingState() {
    // Reports buffering whenever not prepared, even if the player is not buffering.
    G()?.b(this, buffering || !prepared)

    if (buffering) {
      playerViewModel.playbackState.setValue(PlaybackState.BUFFERING_END)
    }
  }

  fun setSelectedTrack(track: Int) {
    selectedTrack = track
  }

  fun loadMedia(uri: Uri?, adTagUrl: String?, adEventListener: AdEvent.AdEventListener, currentPosition: Long, viewGroup: ViewGroup, subtitleView: SubtitleView): Boolean {
    // The same uri, including null on the first call, loads nothing and returns false.
    if (mediaUri == uri) {
      return false
    }

    mediaUri = uri
    this.adTagUrl = adTagUrl
    this.adEventListener = adEventListener
    startPlayback(viewGroup, subtitleView, currentPosition)
    return true
  }

  private fun buildAdMediaSource(uri: Uri, adViewGroup: ViewGroup): com.google.android.exoplayer2.source.MediaSource {
    val adViewGroupProvider = AdViewGroupProvider(adViewGroup)
    val mediaItem: MediaItem = MediaItem.fromUri(uri)
    val contentSource = buildMediaSource(mediaItem)

    val adTag = com.google.android.exoplayer2.upstream.DataSpec.Builder()
        .setUri(android.net.Uri.parse(adTagUrl ?: ""))
        .build()

    return AdsMediaSource(contentSource, adTag, uri.toString(), this, adsLoader, adViewGroupProvider)
  }

  private fun startPlayback(adViewGroup: ViewGroup, subtitleView: SubtitleView, currentPosition: Long) {
    // Negative positions clamp to 0, e.g. -200 becomes 0.
    val startPositionMs = Math.max(currentPosition, 0L)

    // A null uri returns before the player is touched.
    val mediaSource = buildAdMediaSource(mediaUri ?: return, adViewGroup)
    // Undone by N(null) in stopPlayback.
    adsLoader.N(player)

    player.l(startPositionMs)
    player.f1(mediaSource, false, true)
    player.U0(subtitleView)
    player.s(true)
    // Uses the unclamped value converted to whole seconds, e.g. 65400 ms becomes 65.
    playerViewModel.position.setValue(currentPosition/1000)
    player.q1(t5.d_2.b_2()
        .b(3)
        .c(1)
        .a(), true)

    player.Q(playerListener)

    updateBufferingState()

    G()?.g(this)
  }

  private val playerListener = object : Player.e_2 {
    override fun c(videoSize: z_2) {
      G()?.i(this@VideoPlayerController, videoSize.a, videoSize.b)
    }

    override fun m() {
      // nop
    }
  }

  private var startPending = true

  private fun releasePlayer() {
    resetPlaybackState()
    hasSurface = false
    player.k(playerListener)
    player.g1()
    adsLoader.L()
  }

  private fun stopPlayback() {
    resetPlaybackState()
    player.m0()
    adsLoader.N(null)
  }

  inner class SurfaceCallback : SurfaceHolder.Callback {
    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
      setSurface(surfaceHolder)
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
      // nop
    }

    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
      setSurface(null)
    }
  }

  fun setSurface(holder: SurfaceHolder?) {
    // Only a change between having and lacking a surface reaches the player. Repeated calls return
    // early.
    val hadSurface = hasSurface
    hasSurface = holder != null
    if (hadSurface == hasSurface) {
      return
    }

    player.v1(holder)
    if (hasSurface) {
      if (prepared) {
        G()?.h(this)
      }
    } else if (prepared) {
      G()?.h(this)
    }
  }
  companion object {
    private fun styleDialogButton(controller: VideoPlayerController, dialog: DialogInterface) {
      // The cast requires an AlertDialog. Only its negative button gets an end margin of
      // default_padding.
      val button = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
      LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      ).apply {
        setMargins(
            0,
            0,
            controller.context.resources.getDimensionPixelSize(R.dimen.default_padding),
            0
        )
      }.run {
        button.layoutParams = this
      }
    }
  }

  fun showSubtitleSettings() {
    showTrackSelectionDialog(2, StringResolver2.DefaultStrings.resolve(TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL))
  }

  private fun showTrackSelectionDialog(type: Int, title: String) {
    // Nothing is shown when g() returns null.
    trackSelector.g()?.let {
      TrackSelectionDialogBuilder(context, title, trackSelector, type)
          .i(TrackNameFormatter(g_2(context.resources)))
          .build().also {
            it.setOnShowListener { dialog -> styleDialogButton(this, dialog) }
          }.apply { show() }
    }
  }

  override fun x(trackGroups: v_2, trackSelections: j7.k_2) {
    // nop
  }

  override fun u(error: PlaybackException) {
    val ee = error as? ExoPlaybackException
    // Errors that are not ExoPlaybackException report 0 for both codes.
    val what = ee?.e ?: 0
    val extra = ee?.g ?: 0
    G()?.e(this, what, context.getString(R.string.lb_media_player_error, what, extra))
  }

  class AdViewGroupProvider(
      private val viewGroup: ViewGroup) : k7.b_2 {

    override fun getAdViewGroup() = viewGroup

    /**
     * No overlay views are declared to the ad SDK.
     */
    override fun getAdOverlayInfos() = emptyList<Nothing>()
  }

  fun showVideoDescription(videoDescriptionAction: b_2, context: Context) {
    VideoDescriptionToggle.toggleVideoDescription(player, trackSelector, context, videoDescriptionAction = videoDescriptionAction)
  }
}
