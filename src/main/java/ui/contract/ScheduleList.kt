package ui.contract

import app.content.model.ContentItem
import ui.ArtworkModel

interface ScheduleList : ContentItem {

    /**
     * Narrows items to the promotion tiles shown above the schedule.
     */
    override val items: List<ArtworkModel>
}
