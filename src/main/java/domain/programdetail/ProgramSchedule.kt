/*
 * Turns a list of programs into schedule rows and works out where the list should open.
 * hasProgramToday checks that the entry at index 1 starts within the day of currentDate. Only then
 * does findCurrentIndex pick the first program not yet ended. scrollIndex keeps one program above
 * that one visible. pageIndex is set only when that scroll position is past the first entry.
 */
package domain.programdetail

import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconSelector
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.Tile
import app.translations.TranslationKeys
import com.tv5.common.models.Program
import domain.date.DateValue
import domain.date.parse
import app.time.Durations
import domain.date.startOfDay

class ProgramSchedule(
    programs: Array<Program>,
    currentDate: DateValue,
    i18n: Translator,
) {
    val todayButton = Tile(i18n.translate(TranslationKeys.SCHEDULE_SHOW_TODAY)).apply {
        iconSelector = IconSelector(IconTypes.scheduleShowMore, IconTypes.scheduleShowMoreHighlighted)
        caption = HorizontalAlignments.center
    }
    val programItems = programs.map { ProgramItem(it, i18n) }.toTypedArray()
    private val hasCurrentProgram = hasProgramToday(programs, currentDate)
    /**
     * Stays -1 when the day check fails or no program ends after currentDate.
     */
    val currentIndex = if (hasCurrentProgram) findCurrentIndex(programs, currentDate) else -1
    /**
     * One row above the current program: currentIndex 5 gives 4, while 0 or -1 both clamp to 0.
     */
    val scrollIndex = maxOf(currentIndex - 1, 0)
    /**
     * False at scrollIndex 0, so a current program at index 0 or 1 leaves pageIndex at -1.
     */
    private val shouldScroll: Boolean = hasCurrentProgram && scrollIndex > 0
    /**
     * The programs up to this index wait behind "show more": [scrollIndex] when the list scrolls
     * to the current program, else -1 (nothing is left out).
     */
    val pageIndex = if (shouldScroll) scrollIndex else -1

    // Index of the first program that has not ended yet
    private fun findCurrentIndex(programs: Array<Program>, currentDate: DateValue): Int {
        programs.forEachIndexed { index, program ->
            val endsAt = program.endsAt
            // Programs with no end time are passed over, and a program ending exactly at
            // currentDate counts as ended.
            if (endsAt != null && DateValue.parse(endsAt) > currentDate) {
                return index
            }
        }
        return -1
    }

    private fun hasProgramToday(programs: Array<Program>, currentDate: DateValue): Boolean {
        // Fewer than two programs, or a null start time, means no scroll at all.
        val firstProgramOfDay = programs.getOrNull(1) ?: return false
        val startsAt = firstProgramOfDay.startsAt ?: return false
        val startsAtDate = DateValue.parse(startsAt)
        val dayStart = startOfDay(currentDate)
        val dayEnd = dayStart.plus(Durations.days(1))
        // The day is half-open: a start exactly at the next midnight falls outside it.
        return startsAtDate >= dayStart && startsAtDate < dayEnd
    }
}
