package analytics2

import tracking.AnalyticsEvent

/**
 * The kinds of AT Internet events the app sends, named as the tracker records them.
 */
enum class EventType(private val eventName: String) : AnalyticsEvent {
    PAGE("page.display"),
    ACTION("click.action"),
    NAVIGATION("click.navigation"),
    SEARCH_RESULT("internal_search_result.display");

    override fun toString(): String = eventName
}
