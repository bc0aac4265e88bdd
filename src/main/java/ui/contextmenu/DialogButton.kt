package ui.contextmenu

/** A confirmation dialog's button: its label. */
class DialogButton(val text: String)
