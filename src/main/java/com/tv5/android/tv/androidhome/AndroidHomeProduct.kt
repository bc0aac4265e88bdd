/*
 * Describes one product shown in Android TV home channels, readable by both kotlinx serialization
 * and Gson. The SerializedName snake_case keys apply only to Gson, while kotlinx uses the property
 * names. Identifier, product type and canonical path are required; every other field defaults to
 * null.
 */
package com.tv5.android.tv.androidhome

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AndroidHomeProduct(
    val identifier: String,
    @SerializedName("product_type") val productType: AndroidHomeProductType,

    @SerializedName("canonical_url_path") val canonicalUrlPath: String,
    val title: String? = null,
    @SerializedName("short_summary") val shortSummary: String? = null,

    @SerializedName("artwork_image_url") val artworkImageUrl: String? = null,
    @SerializedName("thumbnail_image_url") val thumbnailImageUrl: String? = null,

    val duration: Long? = null,
    val genre: String? = null,
    val rating: String? = null,
    @SerializedName("expiration_date") val expirationDate: String? = null,

    @SerializedName("preview_video_url") val previewVideoUrl: String? = null,

    @SerializedName("season_number") val seasonNumber: Int? = null,
    @SerializedName("episode_count") val episodeCount: Int? = null,

    @SerializedName("last_engagement") val lastEngagement: String? = null,
    @SerializedName("last_playback_position") val lastPlaybackPosition: Long? = null,
)

/**
 * The five listed labels map to CA_TV_FR_ codes; any other label, for example "PG", returns the
 * four-letter string "null" rather than a Kotlin null.
 */
fun String.asTv5Rating() = when (this) {
    "8+" -> "CA_TV_FR_8"
    "13+" -> "CA_TV_FR_13"
    "16+" -> "CA_TV_FR_16"
    "18+" -> "CA_TV_FR_18"
    "G\u00c9N\u00c9RAL" -> "CA_TV_FR_G"
    else -> "null"
}
