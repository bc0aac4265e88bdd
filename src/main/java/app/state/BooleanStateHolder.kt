package app.state

import actions.ActionHandler
import components.ComponentModel
import deferred.emptyDeferred
import flow.Flow

/** A model whose only state is whether its view is shown. */
open class BooleanStateHolder : ComponentModel() {
    /** What a click on the item does. */
    var clickHandler: Flow<ActionHandler> = emptyDeferred(ActionHandler.empty())
        private set

    fun setOnClick(handler: Flow<ActionHandler>) {
        clickHandler = handler
    }
}
