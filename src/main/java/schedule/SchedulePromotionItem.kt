package schedule

import app.mapping.toLabel
import app.model.Network2
import deferred.constantOf
import images.ImageMapper
import presenter.SchedulePromotionItemBlock
import ui.ArtworkModel
import ui.ItemDetails

/**
 * The artwork and the card are built from the same presenter image.
 */
class SchedulePromotionItem(
    schedulePromotionItemPresenter: SchedulePromotionItemBlock
) : ArtworkModel(
    ImageMapper.toImageModel(schedulePromotionItemPresenter.image),
    "",
) {
    override val endTime = schedulePromotionItemPresenter.getTitleLabel().toLabel()
    override val startTime = schedulePromotionItemPresenter.getSubtitleLabel().toLabel()
    /**
     * Card image flags are fixed to true and never change.
     */
    override val card = ItemDetails(ImageMapper.toImageModel(schedulePromotionItemPresenter.image)).apply {
        image.flags = constantOf(true)
    }
    /**
     * These optional labels are null when the presenter omits them.
     */
    val leadingIcon = schedulePromotionItemPresenter.startLabel?.toLabel()
    val topLabel = schedulePromotionItemPresenter.endLabel?.toLabel()
    val bottomLabel = schedulePromotionItemPresenter.rangeLabel?.toLabel()
    val theme: Network2 = schedulePromotionItemPresenter.theme
}
