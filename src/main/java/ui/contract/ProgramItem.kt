package ui.contract

import app.model.Network2
import binding.ActionModel
import binding.BindingText
import flow.Flow

/**
 * A program row in a schedule, so it also reports its ItemType.
 */
interface ProgramItem : ScheduleItem {

    val expandButton: ActionModel?

    /** True while the row is expanded. */
    val startLabel: Flow<Boolean>

    /** The program's details, loaded once the row is expanded. */
    val productDetails: Flow<ProgramDetail?>

    /** True for the program on air. */
    val placeholder: Flow<Boolean>

    val startTime: BindingText

    val title: BindingText

    val theme: Network2

    val subtitle: BindingText?
}
