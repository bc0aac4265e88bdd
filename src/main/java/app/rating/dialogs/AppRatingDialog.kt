package app.rating.dialogs

import app.model.StyledLabel
import app.model.Tile

/**
 * One step of the app-rating prompt: its text and its two buttons.
 */
abstract class AppRatingDialog {
    abstract fun textLabel(): StyledLabel

    abstract fun positiveButton(): Tile

    abstract fun negativeButton(): Tile
}
