/*
 * Adapts an ExoPlayer with IMA ads to the Leanback playback glue and mirrors playback into the
 * DetailContent view model. loadMedia resets state and calls startPlayback, which wraps the
 * content source in an AdsMediaSource and prepares the player; this class also serves as the
 * MediaSourceFactory for ad media. ExoPlayer state changes arrive in onPlayerStateChanged, which
 * publishes PlayerStatus values through handleState, marks the adapter prepared on the first READY
 * and notifies the glue callback. Seeks are deferred: seekTo only records pendingSeekMs, and play
 * applies it. The prepared, hasSurface, buffering and startPending flags are shared by these
 * paths, and onDetachedFromHost stops and releases everything.
 */
package app.player.ui

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.leanback.widget.Action
import app.player.VideoDescriptionToggle
import app.playback.TrackNameFormatter
import app.strings.StringResolver2
import app.translations.TranslationKeys
import ca.tv5.video.R
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import player.DetailContent
import player.PlayerStatus as PlaybackState
import androidx.leanback.media.SurfaceHolderGlueHost
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader

class VideoPlayerController(
    private val context: Context,
    private val playerViewModel: DetailContent
) : androidx.leanback.media.PlayerAdapter(), Player.Listener, MediaSourceFactory {

  /**
   * Set only when the attached host is a SurfaceHolderGlueHost; while it is null, isPrepared and
   * the first-READY callbacks do not wait for a surface.
   */
  private var host: SurfaceHolderGlueHost? = null

  /**
   * True from the first STATE_READY after a load until resetPlaybackState. While it is false, the
   * position and duration getters return -1, and play and seekTo do nothing.
   */
  private var prepared = false
  /**
   * Last URI given to loadMedia; an equal URI makes loadMedia return false without reloading.
   */
  private var mediaUri: Uri? = null
  private var hasSurface = false
  /**
   * Set while ExoPlayer reports STATE_BUFFERING, so the next different state can publish
   * BUFFERING_END.
   */
  private var buffering = false
  /**
   * Subtitle listener from the latest startPlayback, kept so it can be removed before a new one is
   * added.
   */
  private var cueListener: Player.Listener? = null
  private var adTagUrl: String? = null
  private var adEventListener: AdEvent.AdEventListener? = null

  private var selectedTrack = 0

  // position requested by seek but not handled yet
  // -1 means seek has already been handled
  private var pendingSeekMs: Long = -1

  /**
   * Created on first use and caps video selection to standard-definition size;
   * showTrackSelectionDialog and showVideoDescription use this same selector.
   */
  private val trackSelector: com.google.android.exoplayer2.trackselection.DefaultTrackSelector by lazy {
    com.google.android.exoplayer2.trackselection.DefaultTrackSelector(context).apply {
      setParameters(buildUponParameters().setMaxVideoSizeSd().build())
    }
  }

  /**
   * Built lazily on first access and registers this controller as a listener, so
   * onPlayerStateChanged, onPlayerError and onTracksChanged receive its events.
   */
  private val player: SimpleExoPlayer by lazy {
    SimpleExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .build()
        .also {
          it.addListener(this)
        }
  }

  /**
   * Built once on first use, so only the adEventListener stored before that moment is installed;
   * later loadMedia calls change the field but not the loader. Ads placed before the start
   * position are not played.
   */
  private val adsLoader: ImaAdsLoader by lazy {
    val settings = ImaSdkFactory.getInstance().createImaSdkSettings().apply {
      language = Locale.CANADA_FRENCH.language
    }

    ImaAdsLoader.Builder(context)
        .setFocusSkipButtonWhenAvailable(true)
        .setPlayAdBeforeStartPosition(false)
        .setImaSdkSettings(settings)
        .apply {
          adEventListener?.let {
            setAdEventListener(it)
          }
        }
        .build()
  }

  /**
   * Shared by both factories in buildMediaSource; requests carry a user agent built from the app
   * name.
   */
  private val dataSourceFactory: com.google.android.exoplayer2.upstream.DefaultDataSourceFactory by lazy {
    com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context,
        Util.getUserAgent(context, context.getString(R.string.app_name)))
  }

  /**
   * Throws IllegalStateException when the item has no local URI, before any content type is
   * inferred.
   */
  private fun buildMediaSource(mediaItem: MediaItem): com.google.android.exoplayer2.source.MediaSource {
    val uri = mediaItem.localConfiguration?.uri ?: error("Unsupported mediaItem: ${mediaItem.toBundle()}")
    // Only types 2 and 4 are built, matching getSupportedTypes(). Any other type throws
    // IllegalStateException.
    return when (val type = Util.inferContentType(uri)) {
      // Type 2 goes to the HLS factory and type 4 to the progressive one, both reading through
      // dataSourceFactory.
      2 -> {
        HlsMediaSource.Factory(dataSourceFactory)
            .setExtractorFactory(com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory(0, false))
            .createMediaSource(mediaItem)
      }

      4 -> {
        ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
      }

      else -> error("Unsupported type: $type")
    }
  }

  /**
   * Progress callbacks run on the main thread every 16 ms once setProgressUpdatingEnabled(true)
   * posts the updater.
   */
  private val mainHandler = android.os.Handler(Looper.getMainLooper())
  private val progressIntervalMs = 16L
  private val progressUpdater = object : Runnable {
    override fun run() {
      // getCurrentPosition and getDuration also write seconds into the view model, so each tick
      // refreshes those values too.
      getCallback()?.onCurrentPositionChanged(this@VideoPlayerController)

      getCallback()?.onBufferedPositionChanged(this@VideoPlayerController)

      getCallback()?.onDurationChanged(this@VideoPlayerController)

      // Reposts itself until setProgressUpdatingEnabled removes it.
      mainHandler.postDelayed(this, progressIntervalMs)
    }
  }

  /**
   * Acts only when prepared: it clears prepared, rearms the one-time START status and reports
   * buffering, which is true because prepared is now false. If a surface exists, it also tells the
   * glue the prepared state changed.
   */
  private fun resetPlaybackState() {
    if (prepared) {
      prepared = false
      startPending = true
      updateBufferingState()

      if (hasSurface) {
        getCallback()?.onPreparedStateChanged(this)
      }
    }
  }


  /**
   * Maps ExoPlayer states to PlayerStatus values, and STATE_IDLE publishes nothing. In READY an ad
   * reports PAUSED even with playWhenReady set, and a pending START is published first.
   */
  private fun handleState(state: Int) {
    when (state) {
      Player.STATE_BUFFERING -> {
        playerViewModel.playerStatus.setValue(PlaybackState.BUFFERING_START)
      }
      Player.STATE_READY -> {
        notifyStartIfNeeded()
        playerViewModel.playerStatus.setValue(
            when {
              player.isPlayingAd() -> PlaybackState.PAUSED
              player.getPlayWhenReady() -> PlaybackState.PLAYING
              else -> PlaybackState.PAUSED
            }
        )
      }
      Player.STATE_ENDED -> {
        playerViewModel.playerStatus.setValue(PlaybackState.PLAYBACK_FINISHED)
      }
    }
  }

  override fun onLoadingChanged(seekEnabled: Boolean) {
    // nop
  }

  // content types handled by buildMediaSource
  override fun getSupportedTypes() = intArrayOf(2, 4)

  override fun getBufferedPosition(): Long {
    return player.getBufferedPosition()
  }

  /**
   * Publishes the content position in whole seconds as a side effect (90,500 ms becomes 90), but
   * returns player.getCurrentPosition(), which can be an ad position during ads. Returns -1 before
   * preparation.
   */
  override fun getCurrentPosition(): Long {
    return if (prepared) {
      playerViewModel.currentPlaybackPosition.setValue(TimeUnit.MILLISECONDS.toSeconds(player.getContentPosition()))
      player.getCurrentPosition()
    } else {
      -1
    }
  }

  /**
   * Same pattern as getCurrentPosition: publishes the content duration in seconds and returns the
   * player duration, or -1 before preparation.
   */
  override fun getDuration(): Long {
    return if (prepared) {
      playerViewModel.duration.setValue(TimeUnit.MILLISECONDS.toSeconds(player.getContentDuration()))
      player.getDuration()
    } else {
      -1
    }
  }

  /**
   * Playing requires prepared, READY and playWhenReady together, so buffering or ended states
   * count as not playing.
   */
  override fun isPlaying(): Boolean {
    val isReady = player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady()
    return prepared && isReady
  }

  /**
   * startPending is set back to true only by resetPlaybackState.
   */
  fun notifyStartIfNeeded() {
    // START is emitted once per preparation, only when getPlayWhenReady() holds and isPlayingAd()
    // does not.
    if (startPending && player.getPlayWhenReady() && !player.isPlayingAd()) {
      startPending = false
      playerViewModel.playerStatus.setValue(PlaybackState.START)
    }
  }

  /**
   * Without a surface host, prepared alone decides; with one, the surface must also exist, so a
   * prepared player whose surface was destroyed reports false.
   */
  override fun isPrepared(): Boolean {
    return prepared && (host == null || hasSurface)
  }

  /**
   * Only SurfaceHolderGlueHost hosts are kept; their surface lifecycle then drives setSurface
   * through SurfaceCallback.
   */
  override fun onAttachedToHost(host: androidx.leanback.media.PlaybackGlueHost) {
    if (host is SurfaceHolderGlueHost) {
      this.host = host.apply {
        setSurfaceHolderCallback(SurfaceCallback())
      }
    }
  }

  /**
   * Unhooks the surface callback first, then stops and releases the player and ads loader; the
   * lazy instances stay released afterwards.
   */
  override fun onDetachedFromHost() {
    host?.run {
      setSurfaceHolderCallback(null)
      host = null
    }

    stopPlayback()
    releasePlayer()
  }

  /**
   * AdsMediaSource also calls this to build ad media, since buildAdMediaSource passes this
   * controller as its factory, so ad URIs must have a supported type too.
   */
  override fun createMediaSource(mediaItem: MediaItem): com.google.android.exoplayer2.source.MediaSource {
    return buildMediaSource(mediaItem)
  }

  /**
   * Both setters ignore their arguments and return this, so the factories in buildMediaSource keep
   * their own defaults.
   */
  override fun setDrmSessionManagerProvider(drmSessionManagerProvider: com.google.android.exoplayer2.drm.DrmSessionManagerProvider) = this

  override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy) = this

  /**
   * Does nothing unless isPlaying(); PAUSED is published before playWhenReady is cleared.
   */
  override fun pause() {
    if (isPlaying()) {
      playerViewModel.playerStatus.setValue(PlaybackState.PAUSED)
      player.setPlayWhenReady(false)
      getCallback()?.onPlayStateChanged(this)
    }
  }

  override fun play() {
    // Ignored until prepared, and while isPlaying() reports playing.
    if (!prepared || isPlaying()) {
      return
    }

    when {
      // A recorded seek takes priority: pendingSeekMs 125,000 publishes position 125, then
      // RESUME_FROM_SEEK, then seeks. Without one, RESUME_FROM_PAUSE is published only outside
      // ads.
      pendingSeekMs >= 0 -> {
        playerViewModel.currentPlaybackPosition.setValue(pendingSeekMs/1000)
        playerViewModel.playerStatus.setValue(PlaybackState.RESUME_FROM_SEEK)
        player.seekTo(pendingSeekMs)
      }

      !player.isPlayingAd() -> playerViewModel.playerStatus.setValue(PlaybackState.RESUME_FROM_PAUSE)
    }

    // Cleared on every path, so a recorded seek is applied at most once.
    pendingSeekMs = -1

    player.setPlayWhenReady(true)

    getCallback()?.onPlayStateChanged(this)
    getCallback()?.onCurrentPositionChanged(this)

    // Starts the position ticker, which runs until setProgressUpdatingEnabled(false).
    setProgressUpdatingEnabled(true)
  }

  override fun seekTo(newPosition: Long) {
    // Negative positions and calls before preparation are dropped; a second seekTo before play
    // overwrites the first, so only the last position is applied.
    if (prepared && newPosition >= 0) {
      playerViewModel.playerStatus.setValue(PlaybackState.SEEK_START)

      // The seek is only recorded here. play applies it when playback resumes.
      pendingSeekMs = newPosition
    }
  }

  override fun setProgressUpdatingEnabled(start: Boolean) {
    // Removing first keeps at most one updater queued, so repeated setProgressUpdatingEnabled(true) calls do not stack.
    mainHandler.removeCallbacks(progressUpdater)

    if (start) {
      mainHandler.postDelayed(progressUpdater, progressIntervalMs)
    }
  }

  /**
   * Example: BUFFERING then READY with playWhenReady set publishes BUFFERING_START, then
   * BUFFERING_END, START (once) and PLAYING; that first READY also sets prepared.
   */
  override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
    // Buffering ends when another state follows it, before that state is published.
    if (buffering && state != Player.STATE_BUFFERING) {
      playerViewModel.playerStatus.setValue(PlaybackState.BUFFERING_END)
    }
    buffering = false

    handleState(state)
    when {
      // First READY after a load. When a surface host is attached, the glue callbacks wait for the
      // surface, matching isPrepared, and setSurface sends them later.
      state == Player.STATE_READY && !prepared -> {
        prepared = true

        if (host == null || hasSurface) {
          getCallback()?.onPlayStateChanged(this)
          getCallback()?.onPreparedStateChanged(this)
        }
      }

      state == Player.STATE_BUFFERING -> {
        buffering = true
      }

      state == Player.STATE_ENDED -> {
        getCallback()?.onPlayStateChanged(this)
        getCallback()?.onPlayCompleted(this)
      }

      state == Player.STATE_READY -> {
        // playing,paused
        getCallback()?.onPlayStateChanged(this)
      }
    }

    // Runs after prepared and buffering are updated, so the glue sees the final values.
    updateBufferingState()
  }

  /**
   * Reports busy while buffering or not yet prepared, so a fresh load shows as buffering until its
   * first READY.
   */
  private fun updateBufferingState() {
    getCallback()?.onBufferingStateChanged(this, buffering || !prepared)
  }

  fun setSelectedTrack(track: Int) {
    selectedTrack = track
  }

  /**
   * Returns false and does nothing when the URI equals the current one, including two nulls.
   * currentPosition is in milliseconds, viewGroup hosts the ad UI and subtitleView receives cues.
   */
  fun loadMedia(uri: Uri?, adTagUrl: String?, adEventListener: AdEvent.AdEventListener, currentPosition: Long, viewGroup: ViewGroup, subtitleView: SubtitleView): Boolean {
    if (mediaUri == uri) {
      return false
    }

    mediaUri = uri
    // Reset before the ad data is stored and playback starts, so the new load begins unprepared
    // with START pending.
    resetPlaybackState()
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

  /**
   * Negative start positions are clamped (-5,000 becomes 0), and a null mediaUri returns before
   * anything is touched.
   */
  private fun startPlayback(adViewGroup: ViewGroup, subtitleView: SubtitleView, currentPosition: Long) {
    val startPositionMs = Math.max(currentPosition, 0L)

    val mediaSource = buildAdMediaSource(mediaUri ?: return, adViewGroup)
    // Undone by setPlayer(null) in stopPlayback.
    adsLoader.setPlayer(player)

    // Seeking first and preparing with resetPosition false makes playback begin at
    // startPositionMs; resetState true discards the previous timeline and track state.
    player.seekTo(startPositionMs)
    player.prepare(mediaSource, false, true)
    // Replaces the previous cue listener, so cues reach only the latest subtitle view.
    cueListener?.let { player.removeListener(it) }
    cueListener = object : Player.Listener { override fun onCues(cueGroup: com.google.android.exoplayer2.text.CueGroup) = subtitleView.setCues(cueGroup.cues) }.also { player.addListener(it) }
    player.setPlayWhenReady(true)
    // Publishes the unclamped position in seconds, so 30,000 ms gives 30.
    playerViewModel.currentPlaybackPosition.setValue(currentPosition/1000)
    // Passed with handleAudioFocus true, so ExoPlayer manages audio focus itself.
    player.setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes.Builder()
        .setContentType(3)
        .setUsage(1)
        .build(), true)

    player.addListener(playerListener)

    updateBufferingState()

    getCallback()?.onPlayStateChanged(this)
  }

  /**
   * Forwards video size changes to the glue callback.
   */
  private val playerListener = object : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
      getCallback()?.onVideoSizeChanged(this@VideoPlayerController, videoSize.width, videoSize.height)
    }

    override fun onRenderedFirstFrame() {
      // nop
    }
  }

  /**
   * Cleared by notifyStartIfNeeded and rearmed by resetPlaybackState, which limits START to one
   * per preparation.
   */
  private var startPending = true

  /**
   * Resets state and drops the surface flag before releasing; onDetachedFromHost calls it after
   * stopPlayback.
   */
  private fun releasePlayer() {
    resetPlaybackState()
    hasSurface = false
    player.removeListener(playerListener)
    player.release()
    adsLoader.release()
  }

  private fun stopPlayback() {
    resetPlaybackState()
    player.stop()
    adsLoader.setPlayer(null)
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

  /**
   * Acts only on a change between having no surface and having one, so a second surfaceCreated is
   * ignored. Either change while prepared notifies the glue, because isPrepared depends on
   * hasSurface.
   */
  fun setSurface(holder: SurfaceHolder?) {
    val hadSurface = hasSurface
    hasSurface = holder != null
    if (hadSurface == hasSurface) {
      return
    }

    player.setVideoSurfaceHolder(holder)
    if (hasSurface) {
      if (prepared) {
        getCallback()?.onPreparedStateChanged(this)
      }
    } else if (prepared) {
      getCallback()?.onPreparedStateChanged(this)
    }
  }
  companion object {
    /**
     * Gives the dialog's negative button a right margin of default_padding. It runs from the show
     * listener because AlertDialog buttons exist only once the dialog is shown.
     */
    private fun styleDialogButton(controller: VideoPlayerController, dialog: DialogInterface) {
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
    showTrackSelectionDialog(C.TRACK_TYPE_TEXT, StringResolver2.DefaultStrings.resolve(TranslationKeys.VIDEO_PLAYER_SETTINGS_SUBTITLES_LABEL))
  }

  private fun showTrackSelectionDialog(type: Int, title: String) {
    // Nothing is shown when getCurrentMappedTrackInfo() returns null.
    trackSelector.getCurrentMappedTrackInfo()?.let {
      // Track names pass through TrackNameFormatter wrapped around the default provider.
      TrackSelectionDialogBuilder(context, title, player, type)
          .setTrackNameProvider(TrackNameFormatter(DefaultTrackNameProvider(context.resources)))
          .build().also {
            it.setOnShowListener { dialog -> styleDialogButton(this, dialog) }
          }.apply { show() }
    }
  }

  override fun onTracksChanged(tracks: Tracks) {
    // nop
  }

  /**
   * Only ExoPlaybackException supplies a type and renderer index; any other error reports 0 for
   * both, formatted into lb_media_player_error.
   */
  override fun onPlayerError(error: PlaybackException) {
    val ee = error as? ExoPlaybackException
    val what = ee?.type ?: 0
    val extra = ee?.rendererIndex ?: 0
    getCallback()?.onError(this, what, context.getString(R.string.lb_media_player_error, what, extra))
  }

  /**
   * Gives IMA the view group for ad UI and declares no overlay views.
   */
  class AdViewGroupProvider(
      private val viewGroup: ViewGroup) : com.google.android.exoplayer2.ui.AdViewProvider {

    override fun getAdViewGroup() = viewGroup

    override fun getAdOverlayInfos() = emptyList<Nothing>()
  }

  /**
   * Delegates to VideoDescriptionToggle with the shared player and track selector; the context
   * argument shadows the constructor's.
   */
  fun showVideoDescription(videoDescriptionAction: Action, context: Context) {
    VideoDescriptionToggle.toggleVideoDescription(player, trackSelector, context, action = videoDescriptionAction)
  }
}
