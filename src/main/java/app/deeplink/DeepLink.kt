/*
 * Plain data carrier for navigation fields; viewedProgress defaults to 0 when omitted.
 */
package app.deeplink

data class DeepLink(
    val productId: String?,
    val collectionSlug: String?,
    val season: Int?,
    val episode: Int?,
    val title: String?,
    val landscapeImageUrl: String?,
    val viewedProgress: Int? = 0
)
