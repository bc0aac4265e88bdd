package binding

import actions.ActionHandler
import app.color.ScheduleElement
import flow.Flow
import xe.TextInputType

/**
 * An editable text field: its text, hint, colour, whether it can be edited, what the keyboard
 * offers and what the keyboard's action key does. What the user types comes back through
 * [updateText].
 */
interface TextInputBinding : BlockUiState {
    fun text(): Flow<String>

    fun hint(): Flow<String>

    fun textColor(): Flow<ScheduleElement>

    fun enabled(): Flow<Boolean>

    fun getInputType(): Flow<TextInputType>

    /** The action the keyboard's action key runs; [ActionHandler.none] for none. */
    fun editorAction(): Flow<ActionHandler>

    fun updateText(text: String)
}
