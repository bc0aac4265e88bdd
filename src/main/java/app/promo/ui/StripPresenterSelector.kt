/*
 * Gives every strip item a tile presenter whose layout, portrait or landscape, depends on the
 * strip theme.
 */
package app.promo.ui

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import app.strip.StripTheme
import ui.ArtworkModel

class StripPresenterSelector(
    private val stripTheme: StripTheme
) : PresenterSelector() {

    override fun getPresenter(item: Any?): Presenter {
        // Any item that is not an ArtworkModel, null included, throws on this cast.
        return selectPresenter(item as ArtworkModel)
    }

    fun selectPresenter(item: ArtworkModel): Presenter {
        return createTilePresenter(item)
    }

    private fun createTilePresenter(item: ArtworkModel): ThemedTilePresenter2 {
        // A new presenter is built on each call; the theme picks only the layout and is not passed
        // on, so these tiles set no variable 14.
        return ThemedTilePresenter2(
            layoutResourceId = resolveTileLayout(stripTheme)
        )
    }
}
