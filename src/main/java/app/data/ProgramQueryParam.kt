/*
 * Holds a program id; all four widths use smallWidth, so 1200 becomes 300 on large screens and
 * stays 1200 otherwise.
 */
package app.data

data class ProgramQueryParam(
    val programId: String,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val heroWidth = this.smallWidth
    val rowWidth  = this.smallWidth
    val gridWidth = this.smallWidth
    val tileWidth = this.smallWidth
}
