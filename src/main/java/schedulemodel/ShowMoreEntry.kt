package schedulemodel

import binding.ActionModel
import ui.contract.ScheduleItem

/**
 * The entry above a day's programs that shows the earlier ones too.
 */
interface ShowMoreEntry : ScheduleItem {
    val showMoreButton: ActionModel
}
