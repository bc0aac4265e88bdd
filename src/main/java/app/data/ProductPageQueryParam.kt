/*
 * Holds a collection slug, an optional season and episode, and the screen size, and maps each
 * named width onto one of the base widths. Widths taken from smallWidth shrink to a quarter of
 * maxWidth on large screens, while those taken from baseWidth stay at maxWidth.
 */
package app.data

data class ProductPageQueryParam(
    val collectionSlug: String,
    val season: Int?,
    val episode: Int?,
    private val isLargeScreen: Boolean,
    private val  maxWidth: Int
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val heroWidth = this.smallWidth
    val rowWidth = this.smallWidth
    val gridWidth = this.smallWidth
    val stripWidth = this.smallWidth
    /**
     * From scaledWidth, so a maxWidth of 1000 gives 200 on large screens and 500 otherwise.
     */
    val bannerWidth = this.scaledWidth
    val posterWidth = this.scaledWidth
    val squareWidth = this.baseWidth
    val tileWidth = this.baseWidth
    val thumbWidth = this.baseWidth
    val iconWidth = this.baseWidth
    val promoWidth = this.smallWidth
    val sliderWidth = this.smallWidth
    val panelWidth = this.smallWidth
    val badgeWidth = this.baseWidth
    val menuWidth = this.smallWidth
    val dialogWidth = this.smallWidth
    val overlayWidth = this.smallWidth
    val toastWidth= this.smallWidth
    val fullWidth = this.baseWidth

    /**
     * Returns badgeWidth, which is maxWidth on every screen size.
     */
    fun longWidthLabel() = badgeWidth
}
