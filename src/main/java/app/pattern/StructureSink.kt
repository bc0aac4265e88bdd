/*
 * Format-builder half of the sinks: each call wraps the matching format in a FormatStructure and
 * routes it through appendStructure2, named apart from PaddingSink's appendStructure;
 * CompositeFormatSink sends both to one method.
 */
package app.pattern

import formatting.FormatStructure
import formatting.Structure

interface StructureSink : PatternDsl.FormatBuilder {
    fun appendStructure2(structure: Structure)

    /**
     * Only a StructureFormat carries a structure to forward; any other SearchEvent is ignored
     * without error.
     */
    override fun addFormat(format: SearchEvent) {
        if (format is StructureFormat) {
            appendStructure2(format.structure)
        }
    }

    override fun addPadding(padding: PaddingMode) {
        appendStructure2(FormatStructure(PaddingFormat(padding)))
    }

    override fun addNames(names: NameList) {
        appendStructure2(FormatStructure(NameListFormat(names)))
    }

    override fun addMonthNames(names: VideoPageInfo) {
        appendStructure2(FormatStructure(MonthNameFormat(names)))
    }

    override fun addDayPadding(padding: PaddingMode) {
        appendStructure2(FormatStructure(PaddedDayFormat(padding)))
    }

    override fun addPaddedValue(padding: PaddingMode) {
        appendStructure2(FormatStructure(PaddedValueFormat(padding)))
    }
}
