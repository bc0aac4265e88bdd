package app.pattern

import formatting.Structure
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional

/**
 * A pattern under construction: every builder call adds one structure, in order, and
 * [appendTo] hands them all to a kotlinx-datetime format builder.
 */
class PageNavigationDelegate : CompositeFormatSink {
    private val structures = mutableListOf<Structure>()

    override fun emitStructure(structure: Structure) {
        structures.add(structure)
    }

    fun hour() = addMonthPadding(PaddingMode.ZERO)

    fun minute() = addPaddedMonth(PaddingMode.ZERO)

    /** The seconds, the part that follows the minutes and their separator. */
    fun defaultSeparator() = addPaddedDay(PaddingMode.ZERO)

    fun range(min: Int, max: Int) = addRange(min, max)

    fun literal(value: Char) = emitStructure { it.char(value) }

    /** A part that may be absent when parsing, and is left out when formatting a zero value. */
    fun optional(part: PageNavigationDelegate.() -> Unit) {
        val pattern = PageNavigationDelegate().apply(part)
        emitStructure { it.optional { pattern.appendTo(this) } }
    }

    /** Formats with [primary]; parses with the alternatives too, when [primary] does not match. */
    fun alternativeParsing(vararg alternatives: PageNavigationDelegate.() -> Unit, primary: PageNavigationDelegate.() -> Unit) {
        val others = alternatives.map { PageNavigationDelegate().apply(it) }
        val pattern = PageNavigationDelegate().apply(primary)
        emitStructure { builder ->
            builder.alternativeParsing(
                *others.map<PageNavigationDelegate, DateTimeFormatBuilder.() -> Unit> { other -> { other.appendTo(this) } }.toTypedArray()
            ) { pattern.appendTo(this) }
        }
    }

    internal fun appendTo(builder: DateTimeFormatBuilder) = structures.forEach { it.appendTo(builder) }
}
