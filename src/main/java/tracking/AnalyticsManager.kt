package tracking

import app.state.AtomicRefWrapper

/**
 * Sends events to every registered tracker, each with the tags set last added to its own data;
 * null values are left out.
 */
object AnalyticsManager {
    private val tags = AtomicRefWrapper<Map<String, Any?>>(emptyMap())

    fun setTags(tags: Map<String, Any?>) {
        this.tags.read(tags)
    }

    fun sendEvent(type: AnalyticsEvent, data: Map<String, Any?>) {
        val properties = (tags.current() + data).filterValues { it != null }.mapValues { it.value!! }
        AnalyticsRegistry.instance.trackers.forEach { it.trackEvent(type, HashMap(properties)) }
    }

    /** The signed-in user's id and properties, kept by the trackers until the logout. */
    fun sendPage(userId: String, properties: Map<String, Any?>) {
        val kept = properties.filterValues { it != null }.mapValues { it.value!! }
        AnalyticsRegistry.instance.trackers.forEach { it.setUserId(userId, HashMap(kept)) }
    }

    fun trackLogout() {
        AnalyticsRegistry.instance.trackers.forEach { it.clearPersistentProps() }
    }
}
