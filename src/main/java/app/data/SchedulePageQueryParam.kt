/*
 * Holds a page slug; the sidebar takes a quarter of maxWidth on large screens.
 */
package app.data

data class SchedulePageQueryParam(
    val pageSlug: String,
    private val isLargeScreen: Boolean,
    private val maxWidth: Int
): PageQueryParam(
    isLargeScreen = isLargeScreen,
    maxWidth = maxWidth,
) {
    val sidebarWidth = this.smallWidth
 }
