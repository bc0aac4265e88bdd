/*
 * Picks a new ThemedTilePresenter2 for each tile. Tiles that carry a strip header get a view-more
 * layout chosen from the header and this presenter's strip theme, and all other tiles get the
 * theme's regular tile layout.
 */
package app.promo.ui

import androidx.leanback.widget.Presenter
import app.strip.StripTheme
import ui.ArtworkModel

class ThemedTilePresenter(
    private val stripTheme: StripTheme
) : TilePresenter<ArtworkModel>() {

    /**
     * Every call builds a fresh presenter, so no instance is shared between tiles.
     */
    override fun presenterFor(item: ArtworkModel): Presenter {

        return createItemPresenter(item)
    }

    private fun createItemPresenter(item: ArtworkModel): ThemedTilePresenter2 {

        val stripHeader = item.stripHeader
        return if (stripHeader != null) {
            ThemedTilePresenter2(
                layoutResourceId = viewMoreLayoutFor(stripHeader, stripTheme),
                stripTheme = stripTheme
            )
        } else {
            // Only the layout derived from the theme is passed here, not the strip theme itself.
            ThemedTilePresenter2(
                layoutResourceId = layoutForTheme(stripTheme)
            )
        }
    }

    companion object
}
