package formatting

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding

/**
 * A field of a date or time, as kotlinx-datetime's format builder adds it: as a number with a
 * padding, or (for a field that has them) by its names.
 */
class Field(
    internal val number: (DateTimeFormatBuilder, Padding) -> Unit,
    internal val names: ((DateTimeFormatBuilder, List<String>) -> Unit)? = null
)

/**
 * The field as a number of at least [minDigits] digits, zero-padded, or space-padded to
 * [spacePadding] chars when that is set.
 */
open class NumericFormat(private val field: Field, private val minDigits: Int, private val spacePadding: Int?) : Directive {
    override fun appendTo(builder: DateTimeFormatBuilder) = field.number(
        builder,
        when {
            minDigits > 1 -> Padding.ZERO
            spacePadding != null -> Padding.SPACE
            else -> Padding.NONE
        }
    )
}

/**
 * The field by its names, the first name for the field's first value; [name] names the directive.
 */
open class NameFormat(private val field: Field, private val names: List<String>, val name: String) : Directive {
    override fun appendTo(builder: DateTimeFormatBuilder) = field.names!!(builder, names)
}
