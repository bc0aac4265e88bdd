/*
 * Connects the app's analytics and player-tracking interfaces to one AT Internet Tracker and its
 * AV Insights Media object. Kotlin runs property initializers in declaration order. So trackerName
 * and labels must be ready before tracker is created, and tracker must exist before media is built
 * from it. Event and property calls go to the tracker. Playback, buffering, seek and ad callbacks
 * pass the player position to media.
 */
package app.analytics2

import android.util.SparseIntArray
import analytics2.AnalyticsTracker2
import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Tracker
import com.atinternet.tracker.avinsights.Media
import com.tv5.mobile.AtInternetConfig
import com.tv5.mobile.DevicePlatform
import dataflow.DataFlow
import deferred.CompletableValue
import deferred.Publishers
import deferred.distinctUntilChanged
import tracking.AnalyticsEvent
import tracking.AnalyticsTracker

class AtInternetVideoTracker(
  private val atInternetConfiguration: AtInternetConfig,
  private val platformType: DevicePlatform.DeviceInfo,
  private var enabled: Boolean = true
) : AnalyticsTracker, analytics2.AnalyticsTracker2 {

  /**
   * Declared above tracker because getName() reads it while tracker is being initialized. Placed
   * after tracker, it would still be null at that point.
   */
  private val trackerName = "AT Internet"

  /**
   * siteIdForPlatform() runs here during construction. It only reads constructor parameters, so it
   * is ready this early.
   */
  private val labels = hashMapOf<String, Any>(
      "log" to atInternetConfiguration.log,
      "logs" to atInternetConfiguration.logs,
      "domain" to atInternetConfiguration.domain,
      "identifier" to atInternetConfiguration.identifier,
      "secure" to atInternetConfiguration.secure,
      "storage" to atInternetConfiguration.storage,
      "site" to siteIdForPlatform()
  )

  /**
   * Keys are appended in ascending order, which SparseIntArray.append handles without re-sorting.
   */
  private val bufferThresholds = SparseIntArray().apply {
    append(0, 5)
    append(1, 15)
    append(5, 30)
    append(10, 60)
  }

  private val bufferThresholdsRef = bufferThresholds

  private val tracker: Tracker = ATInternet.getInstance().getTracker(getName(), labels)

  /**
   * The same SparseIntArray instance is passed for both threshold arguments.
   */
  private val media: Media = tracker.AVInsights().Media(bufferThresholdsRef, bufferThresholdsRef)

  /**
   * Each read creates a new publisher and asks the tracker for the id. The callback completes the
   * publisher later, and distinctUntilChanged drops repeated values.
   */
  override val userId: DataFlow<String>
    get() {
      val publisher: CompletableValue<String> = Publishers.just()
      tracker.getUserId { publisher.setValue(it) }
      return DataFlow.from(publisher.distinctUntilChanged())
    }

  /**
   * Values are stored through toString(), and true marks each one persistent, so
   * clearPersistentProps will remove them.
   */
  fun setPersistentProps(properties: MutableMap<String, Any>) {
    for (entry in properties.entries) {
      tracker.setProp(entry.key, entry.value.toString(), true)
    }
  }

  override fun setUserId(userId: String, properties: MutableMap<String, Any>) {
    tracker.setProp("user_id", userId, true)
    setPersistentProps(properties)
  }

  /**
   * These are stored with persistent = false, so clearPersistentProps leaves them in place.
   */
  override fun setSessionProps(properties: MutableMap<String, Any>) {
    for (entry in properties.entries) {
      tracker.setProp(entry.key, entry.value.toString(), false)
    }
  }

  /**
   * Deletes only the props flagged persistent; session props stay.
   */
  override fun clearPersistentProps() {
    for (param in tracker.props) {
      if (param.isPersistent) {
        tracker.delProp(param.key)
      }
    }
  }

  /**
   * Fire TV and Android TV get their own site ids, and every other platform falls back to
   * defaultSite.
   */
  private fun siteIdForPlatform() = when (platformType) {
    DevicePlatform.DeviceInfo.FIRE_TV -> atInternetConfiguration.fireTvSite
    DevicePlatform.DeviceInfo.ANDROID_TV -> atInternetConfiguration.androidTvSite
    else -> atInternetConfiguration.defaultSite
  }

  override fun adStart() {
    media.track("av.ad.start", null, null)
  }

  override fun stop() {

  }

  override fun adEnd() {
    media.track("av.ad.stop", null, null)
  }

  /**
   * Dispatches right after adding, so each event is sent on its own.
   */
  override fun trackEvent(event: AnalyticsEvent, properties: MutableMap<String, Any>) {
    tracker.Events().add(event.toString(), properties)
    tracker.dispatch()
  }

  /**
   * Clears earlier media props first, so keys from a previous call do not carry over into this
   * set.
   */
  override fun trackEvent(props: Map<String, Any>) {
    media.delProps()
    media.setProps(props)
  }

  override fun trackScreen(props: Map<String, Any>) {
    media.subtitleOn(props)
  }

  override fun seek(from: Int, to: Int) {
    media.seek(from, to, null)
  }

  override fun getName() = trackerName

  override fun playbackPaused(position: Int) {
    media.playbackPaused(position, null)
  }

  override fun bufferStart(position: Int) {
    media.bufferStart(position, null)
  }

  override fun playbackStopped(position: Int) {
    media.playbackStopped(position, null)
  }

  /**
   * Reports a stop at the final position before closing the media session.
   */
  override fun sessionEnd(position: Int) {
    playbackStopped(position)
    media.close(null)
  }

  override fun playbackStart(position: Int) {
    media.playbackStart(position, null)
  }

  override fun play(position: Int) {
    media.play(position, null)
  }

  override fun removeSubtitleLanguage() {
    media.subtitleOff(null)
  }

  override fun playbackResumed(position: Int) {
    media.playbackResumed(position, null)
  }
}
