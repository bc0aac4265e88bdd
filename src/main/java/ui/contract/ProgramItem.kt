package ui.contract

import app.model.Network2
import binding.ActionModel
import binding.BindingText
import ui.state.LabelSource

/**
 * A program row in a schedule, so it also reports its ItemType.
 */
interface ProgramItem : ScheduleItem {

    fun getChannel(): ActionModel

    fun getStartLabel(): LabelSource

    fun getEndLabel(): LabelSource

    fun getPlaceholder(): LabelSource

    fun getStartTime(): BindingText

    fun getTitle(): BindingText

    fun getTheme(): Network2

    fun getSubtitle(): BindingText
}
