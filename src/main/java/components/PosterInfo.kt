package components

import actions.ActionHandler
import binding.BindingText
import deferred.emptyDeferred
import flow.Flow

/** A text model: the text shown in the bound TextView, and what a click on it does. */
open class PosterInfo : ComponentModel(), BindingText {
    override var textFlow: Flow<String> = emptyDeferred("")

    var action: Flow<ActionHandler> = emptyDeferred(ActionHandler.empty())

    fun setText(text: Flow<String>) {
        textFlow = text
    }
}
