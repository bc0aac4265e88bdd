package app.ui.model

/**
 * A dialog of choices, kept in a holder under its id until the dialog fragment reads it back.
 */
interface DialogViewModel {
    val id: String
}
