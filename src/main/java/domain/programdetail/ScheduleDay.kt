/*
 * Describes one day in the schedule strip. It carries a relative or weekday title, a subtitle made
 * of the day of the month and the month name, and the day as display text. Both labels read
 * noonDate rather than dayDate. Their translation keys are looked up by name, built from the
 * date's fields.
 */
package domain.programdetail

import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.translations.TranslationKeys
import domain.date.DateValue
import domain.date.fields
import domain.date.key
import domain.date.millis
import domain.date.monthKey
import domain.date.toDisplayString
import domain.date.toTimestampString
import domain.date.Days
import app.time.Durations

class ScheduleDay(
    private val i18n: Translator,
    val dayDate: DateValue,
    private val currentDate: DateValue,
) {
    /**
     * The month and weekday fields and the day number compared in buildDayLabel are all read from
     * this midday instant.
     */
    private val noonDate = dayDate.plus(Durations.hours(12))

    val dayLabel = StyledLabel(buildDayLabel(), TextKeys.scheduleDayTitle)
    val monthLabel = StyledLabel(buildMonthLabel(), TextKeys.scheduleDaySubtitle)
    val dateText: String = dayDate.toDisplayString()

    private val noonText = noonDate.toTimestampString()

    private fun buildMonthLabel(): String {
        val fields = noonDate.fields()
        // The key name is assembled as SCHEDULE_MONTH_ plus the month key, so every month key
        // needs a matching translation key of that name.
        return "${fields.dayOfMonth} ${i18n.translate(TranslationKeys.valueOf("SCHEDULE_MONTH_" + fields.monthKey))}"
    }

    // Compares whole day numbers to pick a relative label before falling back to the weekday name
    private fun buildDayLabel(): String {
        val day = Days.of(1).millis
        // Integer division turns both instants into whole day counts. If noonDate's count is one
        // above today's, the label is tomorrow. Any other gap uses the weekday key.
        val today = currentDate.millis / day
        val date = noonDate.millis / day
        return when (date) {
            today -> i18n.translate(TranslationKeys.SCHEDULE_TODAY)
            today - 1 -> i18n.translate(TranslationKeys.SCHEDULE_YESTERDAY)
            today + 1 -> i18n.translate(TranslationKeys.SCHEDULE_TOMORROW)
            else -> i18n.translate(TranslationKeys.valueOf("SCHEDULE_DAY_OF_WEEK_" + noonDate.fields().weekday.key))
        }
    }
}
