/*
 * Builds the schedule-promotions content block: a channel theme from NetworkRegistry, a strip
 * title, and one SchedulePromotionItem per promotion, each given the block's theme.
 */
package domain.programdetail

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.model.NetworkRegistry
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksSchedulePromotionsContent

class SchedulePromotionsBlock(
    block: ArtisanBlocksSchedulePromotionsContent,
) : ContentBlock() {
    private val style = BlockContentTypes.schedulePromotions
    private val theme = NetworkRegistry.networkFor(block.getChannel())
    private val channelName: String = theme.name
    private val titleLabel = StyledLabel(block.getTitle(), TextKeys.stripTitle)
    val channelId: String? = block.getChannel()?.id
    /**
     * The !! assertion makes the promotion list mandatory: a null list throws during construction
     * instead of yielding an empty block.
     */
    val promotions =
        block.getPromotionList()!!.map { SchedulePromotionItem(it, theme) }.toTypedArray()

    /**
     * Like label below, this is a getter over a value fixed at construction.
     */
    override val action: TypedContent
        get() = style

    override val label: StyledLabel
        get() = titleLabel
}
