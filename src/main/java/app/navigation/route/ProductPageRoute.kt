/*
 * A parcelable route to a product page. Through TermsInfoBase, collectionSlug, season and episode
 * are exposed as body, maxVersion and minVersion. The two flags are only parcelled and printed,
 * because no getter exposes them.
 */
package app.navigation.route

import app.navigation.TermsInfoBase
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPageRoute(private val collectionSlug: String,
                            private val season: Int?,
                            private val episode: Int?,
                            private val showRecommendation: Boolean = false,
                            private val fromDeeplink: Boolean = false) : TermsInfoBase(), Route {
    override val body: String
        get() = collectionSlug

    override val maxVersion: Int?
        get() = season

    override val minVersion: Int?
        get() = episode

    /**
     * Prints all five fields, including the two flags that no property exposes.
     */
    override fun toString(): String =
            "ProductPageRouteParcelable(collectionSlug=$collectionSlug, season=$season, episode=$episode" +
                    ", showRecommendation=$showRecommendation, fromDeeplink=$fromDeeplink)"
}
