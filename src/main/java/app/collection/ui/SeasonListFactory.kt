package app.collection.ui

import actions.ActionHandler
import app.mapping.toLabelComponent
import app.navigation.ProductPageNavigationInfo
import app.navigation.NavigationDelegate
import app.product.blocks.ProductBlockPresenter
import app.ui.model.MutableDialogViewModel
import deferred.emptyDeferred
import viewmodel.ActionBlock

/**
 * Builds the season picker dialog. Each season becomes a label that navigates to that season of
 * the collection, and the current season is marked selected.
 */
fun createSeasonState(
    seasons: Array<ProductBlockPresenter>,
    navigationDelegate: NavigationDelegate,
    collectionSlug: String,
    currentSeasonPresenter: ProductBlockPresenter
): MutableDialogViewModel<ActionBlock> {
    val seasonSelectionItems = seasons.map { season ->
        season.label.toLabelComponent().apply {
            action = emptyDeferred(
                ActionHandler { data ->
                    navigationDelegate.onPageChanged(
                        ProductPageNavigationInfo(collectionSlug, season.season, null),
                        data
                    )
                }
            )
            // Seasons are compared by value, so repeated seasons are all marked selected while
            // selectedItemIndex points at the first one.
            selected = emptyDeferred(season.season == currentSeasonPresenter.season)
        }
    }
    // selectedItemIndex is -1 when no season matches the current one, but triggerTitle still shows
    // the current season.
    return MutableDialogViewModel(
        items = seasonSelectionItems,
        selectedItemIndex = seasons.indexOfFirst { item -> item.season == currentSeasonPresenter.season },
        triggerTitle = currentSeasonPresenter.season.toString()
    )
}
