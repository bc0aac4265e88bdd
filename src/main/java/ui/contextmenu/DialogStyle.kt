package ui.contextmenu

/** How a confirmation dialog presents its positive action. */
enum class DialogStyle {
    DESTRUCTIVE,
}
