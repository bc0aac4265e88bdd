/*
 * Numeric format over PageEvent.instance.month: ZERO passes 2 and null, SPACE passes 1 and 2,
 * other modes 1 and null; equality follows padding.
 */
package app.pattern

import formatting.NumericFormat

internal class PaddedDayFormat(private val padding: PaddingMode) : NumericFormat(
    PageEvent.instance.month,
    if (padding == PaddingMode.ZERO) 2 else 1,
    if (padding == PaddingMode.SPACE) 2 else null
) {

    override fun equals(other: Any?): Boolean {
        return other is PaddedDayFormat && padding == other.padding
    }

    override fun hashCode(): Int = padding.hashCode()
}
