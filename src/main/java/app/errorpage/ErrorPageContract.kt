package app.errorpage

import app.navigation.WeakEventListener
import binding.ActionModel
import binding.BindingText

/**
 * The error page as its layout binds it: the code, title and message, the button, and the listener
 * its button reports to.
 */
interface ErrorPageContract {
    val progressState: WeakEventListener
    val errorCode: BindingText
    val title: BindingText
    val message: BindingText
    val navigation: ActionModel

    fun logError()
}
