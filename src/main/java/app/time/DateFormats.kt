package app.time

import app.i18n.Translator

/**
 * The date shown in availability notices: day, translated month and year in New York time, such as
 * "12 mars 2025".
 */
object DateFormats {
    fun format(moment: Moment, i18N: Translator): String = moment.formatMonthDayYear(i18N)
}
