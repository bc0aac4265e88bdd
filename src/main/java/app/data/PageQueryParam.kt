package app.data

// Image widths derived from maxWidth; large screens use fractions of it.
abstract class PageQueryParam(
    isLargeScreen: Boolean,
    maxWidth: Int,
) {
    /**
     * With maxWidth 1000 on large screens: small 250, card 400, scaled 200. toInt truncates.
     */
    val smallWidth: Int = if (isLargeScreen) (maxWidth * 0.25).toInt() else maxWidth
    val cardWidth: Int = if (isLargeScreen) (maxWidth * 0.4).toInt() else maxWidth
    val baseWidth: Int = maxWidth
    val scaledWidth: Int = (maxWidth * if (isLargeScreen) 0.2 else 0.5).toInt()
}
