package formatting

import kotlinx.datetime.format.DateTimeFormatBuilder

/**
 * One part of a date-time format. It adds itself, in order, to a kotlinx-datetime format builder,
 * which then formats and parses it.
 */
fun interface Structure {
    fun appendTo(builder: DateTimeFormatBuilder)
}
