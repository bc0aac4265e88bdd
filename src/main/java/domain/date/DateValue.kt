package domain.date

import app.time.Duration
import app.time.EasternDateTime
import app.time.Moment
import app.time.WeekdayItem
import app.time.formatClock
import app.time.toMidnight

/**
 * The schedule's dates are Moments, read in New York time.
 */
typealias DateValue = Moment

fun Moment.FACTORY.parse(isoString: String): Moment = fromIsoString(isoString)

val Moment.millis: Long get() = epochMillis

/**
 * The New York calendar fields of the date.
 */
fun Moment.fields(): EasternDateTime = now()

/**
 * year-MM-dd in New York time.
 */
fun Moment.toDisplayString(): String = formattedDate

fun Moment.toTimestampString(): String = isoString

/**
 * The date as the backend's DateTime variables and the cache keys take it (ISO, UTC).
 */
val Moment.value: String get() = isoString

/**
 * HH:mm in New York time.
 */
fun Moment.formatTime(): String = formatClock()

/**
 * Midnight of the New York day that holds date.
 */
fun startOfDay(date: Moment): Moment = date.toMidnight()

/**
 * 1 for January to 12 for December, as the SCHEDULE_MONTH_ keys end.
 */
val EasternDateTime.monthKey: Int get() = month

/**
 * 0 for Sunday to 6 for Saturday, as the SCHEDULE_DAY_OF_WEEK_ keys end.
 */
val WeekdayItem.key: Int get() = index

object Days {
    fun of(days: Int): Duration = Duration.ofDays(days.toLong())
}
