/*
 * Keeps a fixed set of TileStyle instances in private fields and exposes each through a read-only
 * getter. Each getter returns the same instance on every call. forStripTheme picks a colour style
 * from a StripTheme, and only the two orange portrait themes give ORANGE.
 */
package app.model

import app.strip.StripTheme
import app.strip.StripThemes

object TileStyles {
    private val BLUE: TileStyle = TileStyle("BLUE")
    private val ORANGE: TileStyle = TileStyle("ORANGE")

    private val VIEW_MORE_TILE = TileStyle("VIEW_MORE_TILE")

    /**
     * These promotional view-more variants are reached only through their getters and are never
     * returned by forStripTheme.
     */
    private val VIEW_MORE_TILE_PROMOTIONAL_BLUE = TileStyle("VIEW_MORE_TILE_PROMOTIONAL_BLUE")
    private val VIEW_MORE_TILE_PROMOTIONAL_ORANGE = TileStyle("VIEW_MORE_TILE_PROMOTIONAL_ORANGE")
    private val VIEW_MORE_TILE_PROMOTIONAL_TEAL = TileStyle("VIEW_MORE_TILE_PROMOTIONAL_TEAL")
    private val VIEW_MORE_TILE_PROMOTIONAL_WHITE = TileStyle("VIEW_MORE_TILE_PROMOTIONAL_WHITE")

    private val PRODUCT_SET_TILE = TileStyle("PRODUCT_SET_TILE")

    /**
     * The when compares the theme against the StripThemes values, so portraitLargeOrange gives
     * ORANGE and any theme that isn't listed falls through to BLUE.
     */
    fun forStripTheme(stripTheme: StripTheme): TileStyle {
        return when (stripTheme) {
            StripThemes.portraitOrange -> ORANGE
            StripThemes.portraitLargeOrange -> ORANGE
            else -> BLUE
        }
    }

    val blue: TileStyle
        get() = BLUE

    val orange: TileStyle
        get() = ORANGE

    val productSet: TileStyle
        get() = PRODUCT_SET_TILE

    val viewMore: TileStyle
        get() = VIEW_MORE_TILE

    val viewMorePromotionalBlue: TileStyle
        get() = VIEW_MORE_TILE_PROMOTIONAL_BLUE

    val viewMorePromotionalOrange: TileStyle
        get() = VIEW_MORE_TILE_PROMOTIONAL_ORANGE

    val viewMorePromotionalTeal: TileStyle
        get() = VIEW_MORE_TILE_PROMOTIONAL_TEAL

    val viewMorePromotionalWhite: TileStyle
        get() = VIEW_MORE_TILE_PROMOTIONAL_WHITE
}
