/*
 * Holds a product-set slug and an optional channel slug; the full, hero and grid widths stay at
 * maxWidth, while the row and tile widths use smallWidth.
 */
package app.data

data class ProductSetQueryParam(
    val productSetSlug: String,
    val channelSlug: String?,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val fullWidth  = this.baseWidth
    val heroWidth  = this.baseWidth
    val gridWidth  = this.baseWidth
    val rowWidth   = this.smallWidth
    val tileWidth  = this.smallWidth
}
