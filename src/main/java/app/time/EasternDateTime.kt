/*
 * Breaks a Date into America/New_York wall-clock fields, each read once when the object is built.
 * Only weekday is computed again on each access, by matching the calendar's zero-based day of week
 * against the known weekday items.
 */
package app.time

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class EasternDateTime(date: Date) {
    private val calendar = toEasternCalendar(date)
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    val year = calendar.get(Calendar.YEAR)
    val month = calendar.get(Calendar.MONTH) + 1
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    val second = calendar.get(Calendar.SECOND)
    val millisecond = calendar.get(Calendar.MILLISECOND)
    /**
     * Calendar counts Sunday as 1, so index 0 means Sunday; if no item matches,
     * WeekdayItems.fallback() is returned.
     */
    val weekday: WeekdayItem
        get() =
            WeekdayItems.items().firstOrNull { it.index == calendar.get(Calendar.DAY_OF_WEEK) - 1 }
                ?: WeekdayItems.fallback()

    private fun toEasternCalendar(date: Date): Calendar {
        val easternCalendar = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"))
        easternCalendar.timeInMillis = date.time
        return easternCalendar
    }
}
