/*
 * Holds a confirmation dialog's tag, title, message and two buttons, and inherits its boolean
 * state handling from BooleanStateHolder.
 */
package ui.contextmenu

import app.state.BooleanStateHolder

class ConfirmationDialog(
    override val dialogTag: String,
    private val style: DialogStyle,
    override val title: String,
    override val message: String,
    override val positiveButton: DialogButton,
    override val negativeButton: DialogButton
) : BooleanStateHolder(),
    ConfirmationDialogState
