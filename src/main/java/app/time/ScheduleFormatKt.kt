/*
 * Turns a Moment's New York date and time into translated schedule labels, and finds local
 * midnight. Each formatter reads New York fields through now(), which rebuilds them on every call.
 * Weekday and month names come from TranslationKeys entries chosen by number, and month names are
 * lowercased.
 */
package app.time

import app.translations.TranslationKeys
import app.i18n.Translator
import java.util.Locale
import java.util.TimeZone

/**
 * Subtracts the New York wall-clock time of day, then the hour that a daylight-saving change
 * that day adds or takes away, giving midnight of that local day.
 */
fun Moment.toMidnight() =
    minus((Duration.ofHours(now().hour.toLong()) +
            Duration.ofMinutes(now().minute.toLong()) +
            Duration.ofSeconds(now().second.toLong()) +
            Duration.ofMillis(now().millisecond.toLong()))).let {
        // For example, on a spring-forward day, 10:00 at offset -4 h minus 10 h lands at 23:00 the
        // previous evening at -5 h. The offset difference of +1 h then moves it to midnight.
        it.plus(Duration.ofMillis((newYork.getOffset(epochMillis) - newYork.getOffset(it.epochMillis)).toLong()))
    }

private val newYork = TimeZone.getTimeZone("America/New_York")

fun Moment.formatScheduleShort(i18N: Translator): String {
    val weekDayAbbreviation =
        i18N.translate(TranslationKeys.valueOf("SCHEDULE_SHORT_DAY_OF_WEEK_${now().weekday.index}"))
    val month =
        i18N.translate(TranslationKeys.valueOf("SCHEDULE_MONTH_${now().month}")).lowercase(Locale.ROOT)
    // Drops the minutes when they are "00": 06 h 00 becomes 06 h
    val time = now().formatTimeWithSeparator("\u00A0h\u00A0").let {
        if (
            it.endsWith("00")
        ) {
            it
        } else {
            null
        }
    }?.dropLast(3) ?: now().formatTimeWithSeparator("\u00A0h\u00A0")
    // The day of month is unpadded and the month is lowercase, so day 5 at 06:30 reads 5, then the
    // month, then 06 h 30.
    return "$weekDayAbbreviation ${now().dayOfMonth} $month - $time"
}

fun Moment.formatMonthDay(i18N: Translator): String {
    val date = now().dayOfMonth
    val month =
        i18N.translate(TranslationKeys.valueOf("SCHEDULE_MONTH_${now().month}")).lowercase(Locale.ROOT)
    return "$date $month"
}

fun Moment.formatMonthDayYear(i18N: Translator): String {
    val date = now().dayOfMonth
    val year = now().year
    val month =
        i18N.translate(TranslationKeys.valueOf("SCHEDULE_MONTH_${now().month}")).lowercase(Locale.ROOT)
    return "$date $month $year"
}

/**
 * Both fields are zero-padded, so 6:05 gives 06:05, with hours running 0 to 23.
 */
fun EasternDateTime.formatTimeWithSeparator(separator: String = ":") =
    "" + hour.toString().padStart(2, '0') + separator + minute.toString().padStart(2, '0')

fun Moment.formatClock() = now().formatTimeWithSeparator()
