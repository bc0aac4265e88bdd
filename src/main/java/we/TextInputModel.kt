package we

import actions.ActionHandler
import app.color.ScheduleElement
import binding.TextInputBinding
import components.ComponentModel
import deferred.CompletableValue
import deferred.Publishers
import deferred.emptyDeferred
import flow.Flow
import xe.TextInputType

/**
 * A text field model. The text holds what the user typed last: [updateText] sets it, and the
 * field shows it back.
 */
open class TextInputModel : ComponentModel(), TextInputBinding {
    private var text: CompletableValue<String> = Publishers.just("")
    private var placeholder: Flow<String> = emptyDeferred("")
    private var type: Flow<TextInputType> = emptyDeferred(TextInputType.TEXT)

    override fun text(): CompletableValue<String> = text

    /** The field shows what source holds until the user types. */
    fun setValueSource(source: CompletableValue<String>) {
        text = source
    }

    override fun hint(): Flow<String> = placeholder

    fun setPlaceholder(placeholder: Flow<String>) {
        this.placeholder = placeholder
    }

    override fun textColor(): Flow<ScheduleElement> = emptyDeferred(ScheduleElement.none())

    override fun enabled(): Flow<Boolean> = emptyDeferred(true)

    override fun getInputType(): Flow<TextInputType> = type

    fun setType(type: Flow<TextInputType>) {
        this.type = type
    }

    override fun editorAction(): Flow<ActionHandler> = emptyDeferred(ActionHandler.none())

    override fun updateText(text: String) {
        this.text.setValue(text)
    }
}
