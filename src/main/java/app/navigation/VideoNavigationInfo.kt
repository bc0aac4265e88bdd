/*
 * Carries video navigation data and maps each field onto a TermsDetails property: product id to
 * version, title to locale, image URL to url and progress to versionCode.
 */
package app.navigation

data class VideoNavigationInfo(
    val productId: String,
    val title: String?,
    val landscapeImageUrl: String?,
    val viewedProgress: Int?

) : TermsDetails() {

    override val version: String
        get() = productId

    override val locale: String?
        get() = title

    override val url: String?
        get() = landscapeImageUrl

    override val versionCode: Int?
        get() = viewedProgress

}
