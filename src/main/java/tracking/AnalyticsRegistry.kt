package tracking

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The trackers that AnalyticsManager sends to, registered once at start-up.
 */
class AnalyticsRegistry private constructor() {
    val trackers: MutableList<AnalyticsTracker> = CopyOnWriteArrayList()

    fun register(tracker: AnalyticsTracker) {
        if (tracker !in trackers) trackers.add(tracker)
    }

    companion object {
        val instance = AnalyticsRegistry()
    }
}
