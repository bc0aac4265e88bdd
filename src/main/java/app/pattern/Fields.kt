package app.pattern

import formatting.Directive
import formatting.Field
import formatting.Structure
import kotlinx.datetime.format.DateTimeFormatBuilder.WithDate
import kotlinx.datetime.format.DateTimeFormatBuilder.WithTime
import kotlinx.datetime.format.DateTimeFormatBuilder.WithUtcOffset
import kotlinx.datetime.format.MonthNames

/** The date fields. */
internal class PageEvent private constructor() {
    val month = Field({ builder, padding -> (builder as WithDate).monthNumber(padding) }) { builder, names ->
        (builder as WithDate).monthName(MonthNames(names))
    }

    companion object {
        val instance = PageEvent()
    }
}

/** The clock field that PaddedMonthFormat writes: the minute. */
internal class MonthField private constructor() {
    val field = Field({ builder, padding -> (builder as WithTime).minute(padding) })

    companion object {
        val instance = MonthField()
    }
}

/** A whole format, which a pattern takes in with addFormat. */
interface SearchEvent

/** A date format made of [structure]. */
internal class StructureFormat(val structure: Structure) : SearchEvent

/** A UTC offset format made of [structure]. */
internal class TextFormat(val structure: Structure) : SearchEvent

// The directives the sinks add: each is the kotlinx-datetime builder call for its field (see PatternDsl).

internal class PaddingFormat(padding: PaddingMode) : Directive by Directive({ (it as WithDate).year(padding) })

internal class NameListFormat(names: NameList) : Directive by Directive({ (it as WithDate).dayOfWeek(names) })

internal class PaddedValueFormat(padding: PaddingMode) : Directive by Directive({ (it as WithDate).dayOfMonth(padding) })

internal class MonthPadding(padding: PaddingMode) : Directive by Directive({ (it as WithTime).hour(padding) })

internal class PaddedDayPadding(padding: PaddingMode) : Directive by Directive({ (it as WithTime).second(padding) })

internal class RangeFormat(min: Int, max: Int) : Directive by Directive({ (it as WithTime).secondFraction(min, max) })

internal class BlockPaddingFormat(padding: PaddingMode) : Directive by Directive({ (it as WithUtcOffset).offsetHours(padding) })

internal class LeadingPaddingFormat(padding: PaddingMode) : Directive by Directive({ (it as WithUtcOffset).offsetMinutesOfHour(padding) })

internal class TrailingPaddingFormat(padding: PaddingMode) : Directive by Directive({ (it as WithUtcOffset).offsetSecondsOfMinute(padding) })
