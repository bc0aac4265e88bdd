package app.promo.ui

import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector

/**
 * Picks each tile's presenter from the item itself.
 */
abstract class TilePresenter<T> : PresenterSelector() {

    abstract fun presenterFor(item: T): Presenter

    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(item: Any?): Presenter = presenterFor(item as T)
}
