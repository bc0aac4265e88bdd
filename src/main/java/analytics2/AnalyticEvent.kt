/*
 * Holds an event name with its string properties, as AnalyticEventBuilder produces them.
 */
package analytics2

data class AnalyticEvent(val name: String, val properties: Map<String, String>)
