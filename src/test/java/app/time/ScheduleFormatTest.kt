/*
 * Checks date and duration formatting with French translations loaded before each test. Moment
 * formats clock, day and schedule texts in New York local time. ProgramSchedule and ScheduleDay
 * label days relative to a reference moment, and DurationFormatter turns seconds into minutes, or
 * into hours and minutes.
 */
package app.time

import app.i18n.DefaultStrings
import app.promo.model.ProgramSchedule
import app.translation.TranslationLoader
import domain.date.DateValue
import domain.date.Days
import domain.date.parse
import domain.date.startOfDay
import domain.programdetail.ScheduleDay
import com.tv5.common.models.Program
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleFormatTest {

    /** Monday 3 March 2025, 09:05 in New York. */
    private val moment = Moment.fromIsoString("2025-03-03T14:05:00Z")

    @Before
    fun loadFrench() = TranslationLoader.loadTranslations("fr")

    @Test
    fun datesUseNewYorkFieldsAndFrenchNames() {
        // 14:05 UTC is 09:05 in New York, which is five hours behind on winter time.
        assertEquals("09:05", moment.formatClock())
        assertEquals("3 mars 2025", moment.formatMonthDayYear(DefaultStrings))
        assertEquals("Lun. 3 mars - 09\u00A0h\u00A005", moment.formatScheduleShort(DefaultStrings))
        // On the hour the minutes are dropped: 15:00 UTC, that is 10:00 local, reads "10 h"; the
        // separators are non-breaking spaces.
        assertEquals("Lun. 3 mars - 10\u00A0h", Moment.fromIsoString("2025-03-03T15:00:00Z").formatScheduleShort(DefaultStrings))
        // Midnight is the start of the local day written in UTC, 05:00Z on winter time.
        assertEquals("2025-03-03T05:00:00Z", moment.toMidnight().isoString)
        // The day summer time starts (9 March 2025) began on winter time.
        assertEquals("2025-03-09T05:00:00Z", Moment.fromIsoString("2025-03-09T14:05:00Z").toMidnight().isoString)
    }

    @Test
    fun aSearchedProgramsDayCountsInCalendarDays() {
        fun label(startsAt: String, now: String) =
            ProgramSchedule(Program(startsAt = startsAt, __typename = "Program"), Moment.fromIsoString(now), DefaultStrings).label.text
        // 01:00 on Tuesday, seen at 23:00 on Monday (New York time)
        assertEquals("Demain 01:00", label("2025-03-04T06:00:00Z", "2025-03-04T04:00:00Z"))
        // Swapping the two moments gives yesterday: the label compares local calendar days, not
        // the two-hour gap.
        assertEquals("Hier 23:00", label("2025-03-04T04:00:00Z", "2025-03-04T06:00:00Z"))
    }

    @Test
    fun scheduleDaysNameTodayTomorrowThenTheWeekday() {
        val today = startOfDay(DateValue.parse("2025-03-03T14:05:00Z"))
        assertEquals("Aujourd'hui", ScheduleDay(DefaultStrings, today, today).dayLabel.text)
        assertEquals("Demain", ScheduleDay(DefaultStrings, today.plus(Days.of(1)), today).dayLabel.text)
        // Three days after this Monday is a Thursday, and its month label gives the day of the
        // month and the month name.
        val thursday = ScheduleDay(DefaultStrings, today.plus(Days.of(3)), today)
        assertEquals("Jeudi", thursday.dayLabel.text)
        assertEquals("6 mars", thursday.monthLabel.text)
    }

    @Test
    fun durationsShowMinutesUnderAnHourThenHoursAndMinutes() {
        // The input is in seconds: 2700 is 45 minutes, and 5400 is one hour and thirty minutes,
        // shown as "1 h 30".
        assertEquals("45\u00A0min", DurationFormatter.format(2700))
        assertEquals("1\u00A0h\u00A030", DurationFormatter.format(5400))
    }
}
