package app.navigation

/**
 * Each override returns one constructor field unchanged; the nullable ones pass null through as
 * is.
 */
data class VideoNavigationInfo(
    private val productId: String,
    private val title: String?,
    private val landscapeImageUrl: String?,
    private val viewedProgress: Int?

) : TermsDetails() {

    override fun getVersion(): String {
        return productId
    }

    override fun getLocale(): String? {
        return title
    }

    override fun getUrl(): String? {
        return landscapeImageUrl
    }

    override fun getVersionCode(): Int? {
        return viewedProgress
    }

}
