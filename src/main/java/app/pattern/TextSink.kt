/*
 * Text-builder sink that routes text formats and padding structures through appendTextStructure,
 * which implementers supply.
 */
package app.pattern

import formatting.FormatStructure
import formatting.GroupedStructure
import formatting.Structure

interface TextSink : PatternDsl.TextBuilder {
    fun appendTextStructure(structure: Structure)

    /**
     * Formats other than TextFormat are dropped silently.
     */
    override fun addFormat(format: SearchEvent) {
        if (format is TextFormat) {
            appendTextStructure(format.structure)
        }
    }

    /**
     * Only block padding is wrapped in a GroupedStructure, with its flag set to true; leading and
     * trailing padding go in bare.
     */
    override fun addBlockPadding(padding: PaddingMode) {
        appendTextStructure(GroupedStructure(FormatStructure(BlockPaddingFormat(padding)), true))
    }

    override fun addLeadingPadding(padding: PaddingMode) {
        appendTextStructure(FormatStructure(LeadingPaddingFormat(padding)))
    }

    override fun addTrailingPadding(padding: PaddingMode) {
        appendTextStructure(FormatStructure(TrailingPaddingFormat(padding)))
    }
}
