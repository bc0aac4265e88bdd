package components

import actions.ActionHandler
import app.text.AnnotatedText
import binding.BindingText
import deferred.emptyDeferred
import deferred.map
import flow.Flow

/** A text model: the text shown in the bound TextView, and what a click on it does. */
open class PosterInfo : ComponentModel(), BindingText {
    override var textFlow: Flow<String> = emptyDeferred("")

    var action: Flow<ActionHandler> = emptyDeferred(ActionHandler.empty())

    fun setText(text: Flow<String>) {
        textFlow = text
    }

    /** A text with bold ranges: the bindings draw the ranges, [textFlow] gives its plain text. */
    var richText: Flow<AnnotatedText>? = null
        private set

    fun setSpans(text: Flow<AnnotatedText>) {
        richText = text
        textFlow = text.map { it.text }
    }
}
