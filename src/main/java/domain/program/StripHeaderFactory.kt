/*
 * Picks the header for a strip theme. The four portrait themes, small and large in blue and
 * orange, get the portrait header, and every other theme gets the landscape one.
 */
package domain.program

import app.strip.StripTheme
import app.strip.StripThemes

object StripHeaderFactory {

    fun headerFor(stripTheme: StripTheme): StripHeader =
        if (stripTheme == StripThemes.portraitBlue ||
            stripTheme == StripThemes.portraitOrange ||
            stripTheme == StripThemes.portraitLargeBlue ||
            stripTheme == StripThemes.portraitLargeOrange) {
            TileThemes.portrait()
        } else {
            TileThemes.landscape()
        }
}
