package we

import actions.ActionHandler
import app.color.ScheduleElement
import binding.TextInputBinding
import components.ComponentModel
import deferred.Publishers
import deferred.emptyDeferred
import flow.Flow
import xe.TextInputType

/**
 * A text field model. The text holds what the user typed last: [updateText] sets it, and the
 * field shows it back.
 */
open class TextInputModel : ComponentModel(), TextInputBinding {
    private val text = Publishers.just("")

    override fun text(): Flow<String> = text

    override fun hint(): Flow<String> = emptyDeferred("")

    override fun textColor(): Flow<ScheduleElement> = emptyDeferred(ScheduleElement.none())

    override fun enabled(): Flow<Boolean> = emptyDeferred(true)

    override fun getInputType(): Flow<TextInputType> = emptyDeferred(TextInputType.TEXT)

    override fun editorAction(): Flow<ActionHandler> = emptyDeferred(ActionHandler.none())

    override fun updateText(text: String) {
        this.text.setValue(text)
    }
}
