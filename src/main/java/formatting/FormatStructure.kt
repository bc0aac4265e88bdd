package formatting

import kotlinx.datetime.format.DateTimeFormatBuilder

/**
 * One field of a date-time format: how it goes into a kotlinx-datetime format builder.
 */
fun interface Directive {
    fun appendTo(builder: DateTimeFormatBuilder)
}

/**
 * A structure made of one directive.
 */
class FormatStructure(private val directive: Directive) : Structure {
    override fun appendTo(builder: DateTimeFormatBuilder) = directive.appendTo(builder)
}

/**
 * A structure whose value carries its sign, '+' or '-', when [withPlusSign]. Only the offset's whole
 * hours are wrapped so, and kotlinx-datetime writes their sign itself.
 */
class GroupedStructure(private val structure: Structure, val withPlusSign: Boolean) : Structure {
    override fun appendTo(builder: DateTimeFormatBuilder) = structure.appendTo(builder)
}
