/*
 * Holds search keywords; the result, suggestion and filter widths all use smallWidth, a quarter of
 * maxWidth on large screens.
 */
package app.data

data class SearchPageQueryParam(
    val keywords: String,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val resultWidth     = this.smallWidth
    val suggestionWidth = this.smallWidth
    val filterWidth     = this.smallWidth
}
