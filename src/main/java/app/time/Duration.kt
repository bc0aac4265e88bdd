/*
 * Immutable span of milliseconds. Each factory unit converts down the chain to ofMillis, and plus
 * returns a new span holding the sum of both.
 */
package app.time

class Duration(val millis: Long) {
    operator fun plus(duration: Duration) = factory.ofMillis(millis = (duration.millis + millis))
    companion object factory {
        fun ofMillis(millis: Long) = Duration(millis = millis)
        fun ofSeconds(seconds: Long) = ofMillis(millis = (seconds * 1_000))
        fun ofMinutes(minutes: Long) = ofSeconds(seconds = (minutes * 60))
        fun ofHours(hours: Long) = ofMinutes(minutes = (hours * 60))
        fun ofDays(days: Long) = ofHours(hours = (days * 24))
    }
}
