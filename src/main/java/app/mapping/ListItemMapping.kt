/*
 * Turns a product set search result into a poster artwork whose title, action button and inner
 * action block all share one handler, which opens the result's theme page by slug with the clicked
 * position.
 */
package app.mapping

import app.navigation.ThemePageNavigationInfo
import app.navigation.NavigationDelegate
import app.poster.PosterImages
import app.search.ProductSetResultItem
import actions.ActionHandler
import deferred.just
import ui.ArtworkModel
import viewmodel.ActionBlock

fun ProductSetResultItem.toListItem(
    navigationDelegate: NavigationDelegate
): ArtworkModel {
    val destination = ThemePageNavigationInfo(slug = slug)

    val action = ActionHandler { position ->
        navigationDelegate.onDataLoaded(destination, position)
    }

    val artwork = ArtworkModel(
        imageFlowProvider = PosterImages.createPosterFlow(image),
        id = slug
    ).apply {
        //title
        this@toListItem.title.text?.let {
            // The title text and its click are set only when the result has a title, and otherwise
            // the title keeps its defaults.
            title.setText(just(it))
            title.action = just(action)
        }
        //actionButton
        actionButton.clickAction = just(action)
        setVisible(just(true))
        actionButton.setVisible(just(true))
        //actionBlock
        (clickAction as ActionBlock).applyComponent(this@toListItem.action)
        (clickAction as ActionBlock).clickAction = just(action)
    }

    return artwork
}
