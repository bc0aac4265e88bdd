package app.time

/**
 * Shorthands for the Duration lengths the schedule and product blocks add to dates.
 */
object Durations {
    /**
     * A number of hours.
     */
    fun of(hours: Long): Duration = Duration.ofHours(hours)

    fun hours(hours: Int): Duration = Duration.ofHours(hours.toLong())

    fun days(days: Int): Duration = Duration.ofDays(days.toLong())
}
