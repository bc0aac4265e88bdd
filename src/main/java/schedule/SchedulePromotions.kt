/*
 * Strip of promotion cards for a channel's schedule, shown with the landscape strip theme. Each
 * promotion becomes one SchedulePromotionItem when this object is built, and the id joins the
 * action's text with the channel id.
 */
package schedule

import app.graphql.model.TypedContent
import app.mapping.toLabelComponent
import app.strip.StripThemes
import domain.programdetail.SchedulePromotionsBlock
import ui.contract.ScheduleList
import viewmodel.BaseViewModel

class SchedulePromotions(
    schedulePromotionsPresenter: SchedulePromotionsBlock
) : BaseViewModel(), ScheduleList {
    override val contentType: TypedContent = schedulePromotionsPresenter.action
    override val metadata = StripThemes.landscape
    override val items = schedulePromotionsPresenter.promotions.map { SchedulePromotionItem(it) }
    override val title = schedulePromotionsPresenter.label.toLabelComponent()
    override val id = contentType.toString() + schedulePromotionsPresenter.channelId
}
