/*
 * A parcelable route to a video page whose four fields are exposed under TermsDetails names:
 * productId as version, title as locale, landscapeImageUrl as url and viewedProgress as
 * versionCode. toVideoPageRoute and toNavigationRoute rely on this mapping to carry values across
 * unchanged.
 */
package app.navigation.route

import app.navigation.TermsDetails
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPageRoute(private val productId: String,
                          private val title: String?,
                          private val landscapeImageUrl: String?,
                          private val viewedProgress: Int?) : TermsDetails(), Route {
    override val url: String?
        get() = landscapeImageUrl

    override val version: String
        get() = productId

    override val locale: String?
        get() = title

    override val versionCode: Int?
        get() = viewedProgress

    /**
     * Lists the fields under their own names rather than the TermsDetails names.
     */
    override fun toString(): String =
            "VideoPageRouteParcelable(productId=$productId, title=$title, landscapeImageUrl=$landscapeImageUrl" +
                    ", viewedProgress=$viewedProgress)"
}
