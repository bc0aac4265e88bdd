/*
 * Builds the schedule content block for one channel. It holds the channel's theme and name from
 * NetworkRegistry, a strip of ScheduleDay entries around today, a PDF download button and kind
 * filter summaries. action and label hand the block style and title to ContentBlock users.
 * currentDate defaults to now but can be passed in, which fixes the day range and every relative
 * day label.
 */
package domain.programdetail

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.HorizontalAlignments.INSTANCE as HorizontalAlignments
import app.model.IconTypes.INSTANCE as IconTypes
import app.model.NetworkRegistry
import app.model.StyledLabel
import app.model.Tile
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksScheduleContent
import domain.date.DateValue
import domain.date.toDisplayString
import domain.date.toTimestampString
import domain.date.Days
import app.time.Durations
import domain.date.startOfDay

class ScheduleBlock(
    artisanBlocksScheduleContent: ArtisanBlocksScheduleContent,
    private val i18n: Translator,
    private val currentDate: DateValue = DateValue.now(),
) : ContentBlock() {
    private val style = BlockContentTypes.scheduleContent
    val channel = NetworkRegistry.networkFor(artisanBlocksScheduleContent.channel)
    val channelName: String = channel.name

    /**
     * buildDays reads i18n and currentDate, constructor properties set before this initializer
     * runs, plus the constant numberOfDays.
     */
    val days = buildDays()
    val channelId: String? = artisanBlocksScheduleContent.channel?.id

    private val currentDateText = startOfDay(currentDate).toDisplayString()
    /**
     * Midday of the current day, as a timestamp string.
     */
    private val noonText = startOfDay(currentDate).plus(Durations.hours(12)).toTimestampString()

    private val titleLabel = StyledLabel(artisanBlocksScheduleContent.title, TextKeys.blockTitle)
    private val channelSubtitle: String? = artisanBlocksScheduleContent.channel?.description

    private val downloadButton = Tile.factory.create(
        i18n.translate(TranslationKeys.SCHEDULE_DOWNLOAD_PDF),
        IconTypes.downloadSchedule,
        HorizontalAlignments.left,
    )

    override val action: TypedContent
        get() = style

    override val label: StyledLabel
        get() = titleLabel

    /**
     * Null, not empty, when the content has no kind filters.
     */
    private val kindSets: Array<KindSetSummary>? =
        artisanBlocksScheduleContent.kindFilters?.map { KindSetSummary(it) }?.toTypedArray()

    // The day list starts a third of the range before today
    private fun buildDays(): Array<ScheduleDay> {
        val today = startOfDay(currentDate)
        // With 42 days, 42 / 3 is 14: index 0 is today minus 14 days, index 14 is today, and index
        // 41 is today plus 27 days.
        return Array(numberOfDays) { index ->
            val date = index - numberOfDays / 3
            ScheduleDay(i18n, today.plus(Days.of(date)), today)
        }
    }

    companion object {
        const val numberOfDays = 42
    }
}
