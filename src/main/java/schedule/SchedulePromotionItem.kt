/*
 * Card model for one schedule promotion, mapping the promotion's image, labels and theme onto an
 * artwork card. The image URL builds both the base artwork and the card's image, and the card's
 * image is always set visible.
 */
package schedule

import app.mapping.toLabel
import app.model.Network2
import deferred.constantOf
import domain.programdetail.SchedulePromotionItem as SchedulePromotionItemBlock
import we.ImageFactory
import ui.ArtworkModel
import ui.ItemDetails

class SchedulePromotionItem(
    schedulePromotionItemPresenter: SchedulePromotionItemBlock
) : ArtworkModel(
    ImageFactory.create(url = schedulePromotionItemPresenter.image?.imageUrl),
    "",
) {
    override val endTime = schedulePromotionItemPresenter.titleLabel.toLabel()
    override val startTime = schedulePromotionItemPresenter.subtitleLabel.toLabel()
    override val card = ItemDetails(ImageFactory.create(url = schedulePromotionItemPresenter.image?.imageUrl)).apply {
        image.setVisible(constantOf(true))
    }
    /**
     * Each of these three labels is null when the promotion lacks the matching field.
     */
    val leadingIcon = schedulePromotionItemPresenter.startLabel?.toLabel()
    val topLabel = schedulePromotionItemPresenter.endLabel?.toLabel()
    val bottomLabel = schedulePromotionItemPresenter.rangeLabel?.toLabel()
    val theme: Network2 = schedulePromotionItemPresenter.theme
}
