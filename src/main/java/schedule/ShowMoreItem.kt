/*
 * Leading "show more" entry of a schedule's program list. Its button sets the shared
 * showAllPrograms value to true, after which ScheduleItem rebuilds the list with every program and
 * without this entry.
 */
package schedule

import app.mapping.toButtonModel
import app.model.Network2
import app.model.Tile
import deferred.CompletableValue
import deferred.constantOf
import schedulemodel.ShowMoreEntry
import ui.contract.ScheduleItem as ScheduleEntry
import viewmodel.BaseViewModel
import actions.ActionHandler as ClickAction

class ShowMoreItem(
    showAllProgramButton: Tile,
    showAllPrograms: CompletableValue<Boolean>,
    private val theme: Network2
) : BaseViewModel(), ShowMoreEntry {
    private val showMoreId = "SHOW_MORE_ID"
    override val showMoreButton = showAllProgramButton.toButtonModel { button ->
        button.clickAction = constantOf(ClickAction { showAllPrograms.setValue(true) })
    }
    override val type = ScheduleEntry.ItemType.SHOW_MORE
    /**
     * Every instance has the same id; ScheduleItem puts at most one into each list it builds.
     */
    override val id: String = "SHOW_MORE_ID"

    companion object
}
