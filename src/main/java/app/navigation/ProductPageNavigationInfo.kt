/*
 * Product page key that maps collection slug, season and episode onto the inherited body,
 * maxVersion and minVersion properties.
 */
package app.navigation

data class ProductPageNavigationInfo(
    val collectionSlug: String,
    val season: Int?,
    val episode: Int?,
    val showRecommendation: Boolean = false,
    val fromDeeplink: Boolean = false,
) : TermsInfoBase() {
    override val body: String
        get() = collectionSlug
    override val maxVersion: Int?
        get() = season
    override val minVersion: Int?
        get() = episode
}
