package app.ui.model

/**
 * A dialog of choices, kept in a holder under its id until the dialog fragment reads it back.
 */
interface DialogViewModel {
    val id: String

    /** The dialog's title: none of the app's dialogs names one. */
    val title: String? get() = null

    /** The choice selected when the dialog opens. */
    val initialSelectedIndex: Int

    /** The choices, one button each. */
    fun getChoices(): List<Any?>
}
