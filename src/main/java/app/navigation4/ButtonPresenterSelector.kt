/*
 * Chooses a leanback presenter for each product banner button from its ButtonType. Each of the
 * three types maps to its own ThemedTilePresenter2, each built from a separate layout, and
 * getPresenter and getPresenters hand out the same instances.
 */
package app.navigation4

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

import app.promo.ui.ThemedTilePresenter2
import ca.tv5.video.R

class ButtonPresenterSelector : PresenterSelector() {
    /**
     * The presenters are built once per selector, and every item of a given type shares the one
     * instance.
     */
    private val playButtonPresenter = ThemedTilePresenter2(R.layout.product_banner_tv_play_button)

    private val favoriteButtonPresenter =
        ThemedTilePresenter2(R.layout.product_banner_tv_fav_button)

    private val seasonsButtonPresenter =
        ThemedTilePresenter2(R.layout.product_banner_tv_seasons_button)

    override fun getPresenter(item: Any?): Presenter {
        // Any item that is not a ButtonViewModelAction throws ClassCastException. The when covers
        // every ButtonType, so a new constant stops compilation here.
        return when ((item as ButtonViewModelAction).type) {
            ButtonType.PLAY -> playButtonPresenter
            ButtonType.FAVORITE -> favoriteButtonPresenter
            ButtonType.SEASONS -> seasonsButtonPresenter
        }
    }

    /**
     * These are the same three instances that getPresenter returns, so the set reported here
     * matches every presenter that can be handed out.
     */
    override fun getPresenters(): Array<Presenter> {
        return arrayOf(playButtonPresenter, favoriteButtonPresenter, seasonsButtonPresenter)
    }
}
