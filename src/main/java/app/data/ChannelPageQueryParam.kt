/*
 * Holds a channel slug and screen size; each width equals maxWidth unchanged, except ratioWidth.
 */
package app.data

data class ChannelPageQueryParam(
    val slug: String,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int,
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val tileWidth = this.baseWidth
    val carouselWidth = this.baseWidth
    val bannerWidth = this.baseWidth
    val posterWidth = this.baseWidth
    val listWidth = this.baseWidth
    /**
     * For a maxWidth of 1000 this gives 200 on large screens and 500 otherwise.
     */
    val ratioWidth = this.scaledWidth
    val thumbnailWidth = this.baseWidth
}
