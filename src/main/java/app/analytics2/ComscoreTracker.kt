/*
 * Sets up comScore when the object is constructed and forwards player callbacks to a
 * StreamingAnalytics instance. The init block registers the publisher, the application name and
 * version, and then starts Analytics. setMetadata turns a ProductInfo into ContentMetadata and
 * keeps it. The ad callbacks swap in ad metadata linked to that content and then switch back to
 * it. Seek and progress callbacks move the reported playback position.
 */
package app.analytics2

import android.content.Context
import analytics2.PlayerEventListener
import app.videoinfo.ContentKinds
import app.videoinfo.DistributionTypes
import app.videoinfo.ProductInfo
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.tv5.mobile.AppConfig
import com.tv5.mobile.AppServices
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class ComscoreTracker(private val context: Context) : PlayerEventListener {

  private val streamingAnalytics = StreamingAnalytics()
  /**
   * Assigned only in setMetadata. onAdEnd and onAdStart read it, so setMetadata must run first, or
   * the read throws UninitializedPropertyAccessException.
   */
  private lateinit var contentMetadata: ContentMetadata

  init {
    // The label is passed through persistentLabels, so the publisher configuration carries it
    // beyond a single event.
    val labels = HashMap<String, String>().apply { put("cs_ucfr", "1") }
    val publisherConfiguration = PublisherConfiguration.Builder() //
        .publisherId(AppConfig.environment.comscoreId) //
        .persistentLabels(labels) //
        .build()
    val configuration = Analytics.getConfiguration()
    configuration.addClient(publisherConfiguration)
    configuration.setApplicationName(
        AppConfig.environment.comscoreApplicationName)
    configuration.setApplicationVersion(AppServices.userProfile.appVersion)

    // Validation mode is turned on only in the DEBUG environment.
    if (AppConfig.environment == AppConfig.Environment.DEBUG) {
      configuration.enableImplementationValidationMode()
    }
    streamingAnalytics.setMediaPlayerName("Exoplayer2")
    streamingAnalytics.setMediaPlayerVersion("provider(?)")

    // Called last, so the client, application name and version are all configured before Analytics
    // starts.
    Analytics.start(context)
  }

  override fun onPause() {
    streamingAnalytics.notifyPause()
  }

  override fun onPlay() {
    streamingAnalytics.notifyPlay()
  }

  /**
   * Ends the ad segment, then restores the stored content metadata so later play notifications
   * count as content.
   */
  override fun onAdEnd() {
    streamingAnalytics.notifyEnd()
    streamingAnalytics.setMetadata(contentMetadata)
  }

  /**
   * Marks the seek, then sets the new position so the next play notification resumes from it.
   */
  override fun onSeek(position: Long) {
    streamingAnalytics.notifySeekStart()
    streamingAnalytics.startFromPosition(position)
  }

  override fun onBufferStart() {
    streamingAnalytics.notifyBufferStart()
  }

  override fun onBufferEnd() {
    streamingAnalytics.notifyBufferStop()
  }

  override fun onStop() {
    streamingAnalytics.notifyEnd()
  }

  /**
   * A progress report ends any buffering, moves the position and signals play. This resumes
   * reporting after a seek or a stall.
   */
  override fun onProgress(position: Long) {
    onBufferEnd()
    streamingAnalytics.startFromPosition(position)
    onPlay()
  }

  override fun onSessionStart() {
    streamingAnalytics.createPlaybackSession()
  }

  /**
   * Builds ad metadata linked to the stored content metadata, then notifies play at once so the ad
   * segment starts.
   */
  override fun onAdStart() {
    val meta = AdvertisementMetadata.Builder() //
        .relatedContentMetadata(contentMetadata) //
        .mediaType(200) //
        .build()
    streamingAnalytics.setMetadata(meta)
    streamingAnalytics.notifyPlay()
  }

  /**
   * ISO_DATE_TIME needs a date with a time part. A text holding only a date fails to parse, and
   * both that case and null input return null.
   */
  private fun parseDate(dateString: String?): LocalDate? {
    try {
      return LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
    } catch (e: DateTimeParseException) {
      return null
    } catch (npe: NullPointerException) {
      return null
    }
  }

  // comScore distribution model code
  private fun distributionModel2(metadata: ProductInfo): Int {
    // programAds gives 901; any other adConfig gives 902.
    return if (metadata.adConfig == DistributionTypes.programAds) //
      901
    else
      902
  }

  // comScore media format code
  private fun mediaFormat2(metadata: ProductInfo): Int {
    // Checks run in order and the first true flag wins. For example, free and live both true gives
    // 1002, not 1010.
    return when {
      metadata.free -> 1002
      metadata.premium -> 1003
      metadata.live -> 1010
      metadata.drm -> 1007
      else -> 1001
    }
  }

  // comScore content media type code
  private fun mediaTypeOf(metadata: ProductInfo): Int {
    // Long form gives 112 and short form gives 111. Any other quality gives 100.
    return when (metadata.quality) {
      ContentKinds.longForm -> 112
      ContentKinds.shortForm -> 111
      else -> 100
    }
  }

  override fun setMetadata(metadata: ProductInfo) {
    val builder = ContentMetadata.Builder() //
        .mediaType(mediaTypeOf(metadata)) //
        .uniqueId(metadata.assetId) //
        .length(metadata.durationMillis.toLong()) //
        .stationTitle(metadata.channelName) //
        .stationCode(metadata.playerId.toString()) //
        .publisherName(metadata.channelTitle)
        .programTitle(metadata.genre)
        .programId(metadata.productName)
        .episodeId(metadata.clipType)
        .episodeSeasonNumber(metadata.seasonNumber)
        .episodeNumber(metadata.episodeNumber)
        .genreName(metadata.categories)
        .deliveryMode(502)
        .mediaFormat(mediaFormat2(metadata))
        .distributionModel(distributionModel2(metadata))
        .apply {
          // Airing dates are set only when the texts parse; otherwise the fields stay unset.
          parseDate(metadata.programSubtitle)?.apply {
            dateOfDigitalAiring(year, monthValue, dayOfMonth)
          }
          parseDate(metadata.programTitle)?.apply {
            dateOfTvAiring(year, month.value, dayOfMonth)
          }
          customLabels(metadata.metadata)
        }
    // Kept so that onAdEnd and onAdStart can reuse the same metadata.
    contentMetadata = builder.build()
    // The new metadata takes effect immediately, not only after an ad.
    streamingAnalytics.setMetadata(contentMetadata)
  }
}
