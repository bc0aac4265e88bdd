/*
 * Turns a program's start time into a schedule label that is relative to a given current date, and
 * picks a channel logo icon from the channel's identity. Both values are computed once, when the
 * object is constructed. The label reads as today, yesterday, tomorrow, a weekday name, or a day
 * number followed by a month name, and then the start time.
 */
package app.promo.model

import com.tv5.common.models.Channel
import com.tv5.common.models.Program
import app.model.content.ChannelModelFactory
import app.model.content.CompoundItems
import app.model.IconTypes.INSTANCE as IconTypes
import app.i18n.Translator
import app.model.Icon
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.time.Duration
import domain.date.DateValue
import domain.date.fields
import domain.date.formatTime
import domain.date.key
import domain.date.monthKey
import domain.date.parse
import domain.date.startOfDay
import app.translations.TranslationKeys
import kotlin.math.roundToInt

class ProgramSchedule(private val program: Program, private val currentDate: DateValue, private val i18N: Translator) {

    val label: StyledLabel = buildLabel()

    private val channel: Channel? = program.channel

    /**
     * The logo of the channel that airs the program, from the channel's identity code.
     */
    val scheduleInfo: Icon = when (ChannelModelFactory.channelModelOf(program.channel?.identity)) {
        CompoundItems.tv5() -> IconTypes.channelLogoPrimary
        CompoundItems.unis() -> IconTypes.channelLogoSecondary
        CompoundItems.tv5MondePlus() -> IconTypes.channelLogoStreaming
        else -> IconTypes.none
    }

    private fun buildLabel(): StyledLabel {
        // The program must have a start time; a null startsAt throws here, so construction fails.
        val date            = DateValue.parse(program.startsAt!!)
        // Counted between the two days' midnights, rounded for the 23- and 25-hour days: a
        // program at 01:00 seen at 23:00 the evening before gives 1 (tomorrow).
        val differenceInDay = ((startOfDay(date).epochMillis - startOfDay(currentDate).epochMillis).toDouble() / Duration.ofDays(1).millis).roundToInt()
        // Checked in order: after 0, -1 and 1, any other value below 7 gives a weekday name. That
        // includes past days, so -3 also shows a weekday. A value of 7 or more, such as 10, gives
        // the day of the month and a month name.
        val dateText = when {
            differenceInDay ==  0 -> i18N.translate(TranslationKeys.SCHEDULE_TODAY)
            differenceInDay == -1 -> i18N.translate(TranslationKeys.SCHEDULE_YESTERDAY)
            differenceInDay ==  1 -> i18N.translate(TranslationKeys.SCHEDULE_TOMORROW)
            // The key name is assembled at runtime, so each weekday key needs a matching
            // TranslationKeys entry.
            differenceInDay  <  7 -> i18N.translate(TranslationKeys.valueOf("SCHEDULE_DAY_OF_WEEK_${date.fields().weekday.key}"))
            else                         -> {
                val key = "SCHEDULE_MONTH_${date.fields().monthKey}"
                "${date.fields().dayOfMonth} ${i18N.translate(TranslationKeys.valueOf(key))}"
            }
        }

        // The date text and the formatted start time are joined by one space.
        return StyledLabel("$dateText ${date.formatTime()}", TextKeys.bannerDescription)
    }
}
