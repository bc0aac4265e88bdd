package app.time

/**
 * Writes a length in seconds the way the schedule shows it: "45 min" under an hour, "1 h 05" from
 * an hour on. Seconds under a minute are dropped.
 */
object DurationFormatter {
    fun format(seconds: Int): String {
        val minutes = seconds / 60
        return if (minutes < 60) {
            "$minutes\u00A0min"
        } else {
            "${minutes / 60}\u00A0h\u00A0${(minutes % 60).toString().padStart(2, '0')}"
        }
    }
}
