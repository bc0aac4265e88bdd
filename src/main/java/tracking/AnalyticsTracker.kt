package tracking

import analytics2.AnalyticsTracker2
import dataflow.DataFlow

/**
 * A tracker that records the app's page, click and playback events and the user's properties.
 */
interface AnalyticsTracker : AnalyticsTracker2 {
    val userId: DataFlow<String>

    /** Persistent properties: they stay until clearPersistentProps. */
    fun setUserId(userId: String, properties: MutableMap<String, Any>)

    fun setSessionProps(properties: MutableMap<String, Any>)

    fun clearPersistentProps()

    fun trackEvent(event: AnalyticsEvent, properties: MutableMap<String, Any>)

    fun getName(): String

    companion object {
        /** The first tracker registered with AnalyticsRegistry. */
        val instance: AnalyticsTracker
            get() = AnalyticsRegistry.instance.trackers.first()
    }
}
