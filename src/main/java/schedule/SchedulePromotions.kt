package schedule

import app.graphql.model.TypedContent
import app.mapping.toComponentModel
import app.strip.StripThemes
import domain.programdetail.SchedulePromotionsBlock
import ui.contract.ScheduleList
import viewmodel.BaseViewModel

class SchedulePromotions(
    schedulePromotionsPresenter: SchedulePromotionsBlock
) : BaseViewModel(), ScheduleList {
    override val idPrefix: TypedContent = schedulePromotionsPresenter.contentType
    override val metadata = StripThemes.landscape
    /**
     * One item per promotion, in presenter order. No promotions gives an empty list.
     */
    override val items = schedulePromotionsPresenter.promotions.map { SchedulePromotionItem(it) }
    override val title = schedulePromotionsPresenter.channelRef.toComponentModel()
    /**
     * Content type plus channel id, so strips for different channels get different ids.
     */
    override val id = idPrefix.toString() + schedulePromotionsPresenter.channelRef.id
}
