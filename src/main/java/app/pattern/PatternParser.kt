package app.pattern

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormat

/**
 * A time-of-day pattern; [format] formats and parses it through kotlinx-datetime.
 */
class PatternParser private constructor(val format: DateTimeFormat<LocalTime>) {
    companion object {
        fun build(pattern: PageNavigationDelegate.() -> Unit): PatternParser {
            val structures = PageNavigationDelegate().apply(pattern)
            return PatternParser(LocalTime.Format { structures.appendTo(this) })
        }
    }
}
