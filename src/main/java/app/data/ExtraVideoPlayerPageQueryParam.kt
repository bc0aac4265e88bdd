/*
 * Holds a product id and screen size; both player widths equal maxWidth, whatever the screen flag.
 */
package app.data

data class ExtraVideoPlayerPageQueryParam(
    val productId: String,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int,
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val playerWidth = this.baseWidth
    val fullscreenWidth = this.baseWidth
}
