/*
 * Flattens a product into fields and a metadata map, all computed once at construction. A missing
 * value becomes the literal "*null". Duration is converted from seconds to milliseconds. The ads
 * kind comes from the first upcoming broadcast, and the form comes from the video duration.
 */
package app.videoinfo

import ads.model.VideoTypeFactory
import ads.model.VideoTypes
import app.model.IdentityUtils
import app.product.isEpisode
import app.product.isExtra
import app.product.isMovie
import app.product.isTrailer

import com.tv5.common.models.products.Product
import com.tv5.common.models.videos.Video

class ProductInfo(private val product: Product) {
    /**
     * The videoElement's media id takes priority over the video's.
     */
    private val assetIdOrNull: String? = product.videoElement?.mediaId ?: product.video?.mediaId
    val assetId: String = assetIdOrNull ?: "*null"
    private val contentType = VideoTypeFactory.forTypename(product.videoElement?.typeName)
    /**
     * This is set only when the video element's typename resolves to the video type. Otherwise it
     * is null, which also makes the duration null.
     */
    private val video = takeIf { contentType == VideoTypes.instance.video() }?.let { IdentityUtils.identity(product.videoElement) as Video? }
    private val durationSeconds = video?.duration
    val playerId: Int = 5040
    val productName = product.contentId ?: "*null"
    val genre = product.title ?: "*null"
    val clipType = "*null"
    val seasonNumber = product.seasonNumber?.toString() ?: "*null"
    val episodeNumber = product.episodeNumber?.toString() ?: "*null"
    /**
     * A missing duration gives 0. For example, 125 seconds gives 125000.
     */
    val durationMillis = (durationSeconds ?: 0) * 1000
    val channelName = product.channel?.name ?: "*null"
    val channelTitle = product.channel?.name ?: "*null"

    val programTitle = product.upcomingBroadcasts()?.firstOrNull()?.startsAt
    val programSubtitle = product.activeNonLinearProgram?.startsAt
    val categories = product.tags()?.joinToString() ?: "*null"

    val live = product.isExtra()
    val drm = product.isTrailer()
    val free = product.isEpisode()
    val premium = product.isMovie()
    // Longer than ten minutes counts as long form
    val quality = durationSeconds?.let { if (durationSeconds > (10 * 60)) ContentKinds.longForm else ContentKinds.shortForm } ?: ContentKinds.unknown
    /**
     * A product gets program ads whenever it has a first upcoming broadcast start time. Otherwise
     * it gets clip ads.
     */
    val adConfig =  if (programTitle != null) DistributionTypes.programAds else DistributionTypes.clipAds

    /**
     * This must stay below programTitle and programSubtitle, because buildMetadata reads them
     * during initialization.
     */
    val metadata: Map<String, String> = buildMetadata()

    private fun buildMetadata(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["ns_st_tm"] = "*null"
        // Keys are added only for missing or blank times. When both times are set, the map holds
        // just ns_st_tm.
        if (programSubtitle == null || programSubtitle.isBlank()) {
            map["ns_st_ddt"] = "*null"
        }
        if (programTitle == null || programTitle.isBlank()) {
            map["ns_st_tdt"] = "*null"
        }

        return map.toMap()
    }
}
