package ui.contract

import app.content.model.ContentItem

interface ScheduleList : ContentItem {

    /**
     * Narrows items to schedule entries, which may mix programs and show-more entries.
     */
    override val items: List<ScheduleItem>
}
