package app.ui.model

import app.navigation.WeakClosableListener
import app.navigation.WeakEmailListener
import binding.ActionModel
import binding.BindingText

/**
 * A confirmation dialog, kept in a holder under its id until the dialog fragment reads it back.
 */
interface ConfirmationDialogViewModel {
    val id: String

    /** Closes the dialog. */
    val closeListener: WeakClosableListener

    /** Opens the email app (to send comments). */
    val emailListener: WeakEmailListener

    val messageText: BindingText

    val leftAction: ActionModel

    val rightAction: ActionModel
}
