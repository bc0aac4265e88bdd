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
): MutableDialogViewModel {
    val seasonSelectionItems = seasons.map { season ->
        season.label.toLabelComponent().apply {
            clickAction = emptyDeferred(
                ActionHandler { data ->
                    navigationDelegate.onPageChanged(
                        ProductPageNavigationInfo(collectionSlug, season.season, null),
                        data
                    )
                }
            )
            // Seasons are compared by value, so repeated seasons are all marked selected while
            // initialSelectedIndex points at the first one.
            toggleState = emptyDeferred(season.season == currentSeasonPresenter.season)
        }
    }
    // initialSelectedIndex is -1 when no season matches the current one; the dialog is keyed by
    // the current season.
    return MutableDialogViewModel(
        choices = seasonSelectionItems,
        initialSelectedIndex = seasons.indexOfFirst { item -> item.season == currentSeasonPresenter.season },
        id = currentSeasonPresenter.season.toString()
    )
}
