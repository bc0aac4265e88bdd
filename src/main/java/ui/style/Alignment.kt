package ui.style

/** Where a button's icon sits against its text, or how a text is aligned. */
enum class Alignment { LEFT, RIGHT, CENTER }
