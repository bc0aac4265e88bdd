/*
 * Pattern-builder half of the sinks: each call wraps a new format in a FormatStructure and passes
 * it to appendStructure, which implementers define.
 */
package app.pattern

import formatting.FormatStructure
import formatting.Structure

interface PaddingSink : PatternDsl.PatternBuilder {
    fun appendStructure(structure: Structure)

    override fun addMonthPadding(padding: PaddingMode) {
        appendStructure(FormatStructure(MonthPadding(padding)))
    }

    override fun addPaddedMonth(padding: PaddingMode) {
        appendStructure(FormatStructure(PaddedMonthFormat(padding)))
    }

    override fun addPaddedDay(padding: PaddingMode) {
        appendStructure(FormatStructure(PaddedDayPadding(padding)))
    }

    /**
     * min and max reach RangeFormat unchecked here.
     */
    override fun addRange(min: Int, max: Int) {
        appendStructure(FormatStructure(RangeFormat(min, max)))
    }
}
