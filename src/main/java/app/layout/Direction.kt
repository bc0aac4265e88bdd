package app.layout

/** The edges of a list's items that get spacing, which picks the item decoration of the list. */
enum class Direction { ALL, HORIZONTAL, VERTICAL, RIGHT_LEFT, TOP_BOTTOM }
