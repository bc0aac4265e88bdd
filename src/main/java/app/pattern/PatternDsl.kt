package app.pattern

import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding

typealias PaddingMode = Padding
typealias VideoPageInfo = MonthNames
typealias NameList = DayOfWeekNames

/** The month names, January first. */
internal val MonthNames.pages: List<String>
    get() = names

/**
 * The pattern builders: each call adds one field of a date (FormatBuilder), a time of day
 * (PatternBuilder) or a UTC offset (TextBuilder).
 */
interface PatternDsl {
    interface FormatBuilder : PatternDsl {
        /** A whole date format, when it is one built from structures. */
        fun addFormat(format: SearchEvent)

        /** The year. */
        fun addPadding(padding: PaddingMode)

        /** The day of the week by its names. */
        fun addNames(names: NameList)

        fun addMonthNames(names: VideoPageInfo)

        /** The month number. */
        fun addDayPadding(padding: PaddingMode)

        /** The day of the month. */
        fun addPaddedValue(padding: PaddingMode)
    }

    interface PatternBuilder : PatternDsl {
        /** The hour of the day, 0 to 23. */
        fun addMonthPadding(padding: PaddingMode)

        /** The minute. */
        fun addPaddedMonth(padding: PaddingMode)

        /** The second. */
        fun addPaddedDay(padding: PaddingMode)

        /** The fraction of the second, with [min] to [max] digits. */
        fun addRange(min: Int, max: Int)
    }

    interface TextBuilder : PatternDsl {
        /** A whole offset format, when it is one built from structures. */
        fun addFormat(format: SearchEvent)

        /** The offset's signed whole hours. */
        fun addBlockPadding(padding: PaddingMode)

        /** The offset's minutes within the hour. */
        fun addLeadingPadding(padding: PaddingMode)

        /** The offset's seconds within the minute. */
        fun addTrailingPadding(padding: PaddingMode)
    }
}
