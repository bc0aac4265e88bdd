package actions

import android.view.View

/**
 * What a click (or another user action) does. The block receives what triggered the action,
 * usually the clicked view; subclasses add to [onResult].
 */
open class ActionHandler(private val block: (Any?) -> Unit) {

    open fun onResult(result: Any?) {
        block(result)
    }

    fun execute() {
        onResult(null)
    }

    fun executeOn(view: View) {
        onResult(view)
    }

    companion object {
        private val EMPTY = ActionHandler {}

        /** The action that does nothing; a view bound to it gets no click listener. */
        @JvmStatic
        fun empty(): ActionHandler = EMPTY

        @JvmStatic
        fun noAction(): ActionHandler = EMPTY

        @JvmStatic
        fun none(): ActionHandler = EMPTY
    }
}
