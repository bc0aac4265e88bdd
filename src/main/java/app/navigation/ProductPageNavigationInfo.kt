package app.navigation

/**
 * As a TermsInfoBase, RouteNavigationAction routes this through onPageChanged.
 */
data class ProductPageNavigationInfo(
    override val collectionSlug: String,
    override val season: Int?,
    override val episode: Int?,
    val showRecommendation: Boolean = false,
    val fromDeeplink: Boolean = false,
) : TermsInfoBase()
