package ui.contextmenu

/**
 * A confirmation dialog's content: a title, a message and two buttons. The dialog fragment finds it
 * in the activity's view models under [dialogTag].
 */
interface ConfirmationDialogState {
    val dialogTag: String
    val title: String
    val message: String
    val positiveButton: DialogButton
    val negativeButton: DialogButton
}
