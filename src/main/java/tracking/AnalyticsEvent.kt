package tracking

/**
 * An event sent to the trackers; toString gives the event's name as the trackers record it.
 */
interface AnalyticsEvent
