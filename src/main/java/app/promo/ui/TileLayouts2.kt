/*
 * Maps a strip theme to a tile layout: the four portrait themes get the portrait layout, and any
 * other theme, null included, gets the landscape one.
 */
package app.promo.ui

import app.strip.StripTheme
import app.strip.StripThemes
import ca.tv5.video.R

fun resolveTileLayout(theme: StripTheme?): Int {
    return layoutForTheme(theme)
}

private fun layoutForTheme(theme: StripTheme?): Int {
    return when (theme) {
        StripThemes.portraitBlue,
        StripThemes.portraitOrange,
        StripThemes.portraitLargeBlue,
        StripThemes.portraitLargeOrange -> R.layout.item_grid_tile_portrait

        else -> R.layout.item_grid_tile_landscape
    }
}
