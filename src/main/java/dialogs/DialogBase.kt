package dialogs

import actions.ActionHandler
import app.mapping.toComponentModel
import app.mapping.toLabel
import app.navigation.WeakClosableListener
import app.navigation.WeakEmailListener
import app.rating.dialogs.AppRatingDialog
import app.ui.model.ConfirmationDialogViewModel
import binding.ActionModel
import binding.BindingText
import deferred.emptyDeferred
import viewmodel.ActionBlock

/**
 * A confirmation dialog built from one app-rating step: its text and its two buttons, each of
 * which only closes the dialog unless a subclass gives it another handler. [presenter] closes the
 * dialog, [delegate] opens the store page or the email app; the dialog is kept under [dialogName].
 */
abstract class DialogBase(private val dialog: AppRatingDialog) : ConfirmationDialogViewModel {
    abstract val dialogName: String

    protected val presenter = WeakClosableListener()

    protected val delegate = WeakEmailListener()

    override val id: String
        get() = dialogName

    override val closeListener: WeakClosableListener
        get() = presenter

    override val emailListener: WeakEmailListener
        get() = delegate

    override val messageText: BindingText = dialog.textLabel().toLabel()

    open fun createPositiveButton(): ActionBlock = createButton(dialog.positiveButton())

    open fun createNegativeButton(): ActionBlock = createButton(dialog.negativeButton())

    open val positiveAction: ActionModel
        get() = createPositiveButton()

    open val negativeAction: ActionModel
        get() = createNegativeButton()

    override val leftAction: ActionModel
        get() = negativeAction

    override val rightAction: ActionModel
        get() = positiveAction

    private fun createButton(tile: app.model.Tile) = tile.toComponentModel {
        clickAction = emptyDeferred(ActionHandler { presenter.dismiss() })
    }
}
