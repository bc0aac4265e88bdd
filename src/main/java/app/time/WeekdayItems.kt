package app.time

/**
 * The seven weekdays, indexed from 0 for Sunday like Calendar.DAY_OF_WEEK minus one.
 */
object WeekdayItems {
    private val items = listOf(
        WeekdayItem(0, "SUNDAY"),
        WeekdayItem(1, "MONDAY"),
        WeekdayItem(2, "TUESDAY"),
        WeekdayItem(3, "WEDNESDAY"),
        WeekdayItem(4, "THURSDAY"),
        WeekdayItem(5, "FRIDAY"),
        WeekdayItem(6, "SATURDAY")
    )

    fun items(): List<WeekdayItem> = items

    fun fallback(): WeekdayItem = items.first()
}
