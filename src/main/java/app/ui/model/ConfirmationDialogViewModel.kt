package app.ui.model

/**
 * A confirmation dialog, kept in a holder under its id until the dialog fragment reads it back.
 */
interface ConfirmationDialogViewModel {
    val id: String
}
