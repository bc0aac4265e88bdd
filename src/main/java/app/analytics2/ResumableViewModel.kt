package app.analytics2

/**
 * A screen's model that is told each time its screen is resumed (to track the page view).
 */
interface ResumableViewModel {
    fun onResumed()
}
