package app.mapping

import app.navigation.ThemePageNavigationInfo
import app.navigation.TermsViewCallbacks
import app.poster.PosterImages
import app.search.ProductSetResultItem
import actions.ActionHandler
import deferred.just
import ui.ArtworkModel

fun ProductSetResultItem.toListItem(
    navigationDelegate: TermsViewCallbacks
): ArtworkModel {
    // The slug serves as both the theme id and the artwork id.
    val destination = ThemePageNavigationInfo(themeId = getSlug())

    // This one handler is shared by the title, the button and the action block.
    val action = ActionHandler { position ->
        navigationDelegate.onDataLoaded(destination, position)
    }

    val artwork = ArtworkModel(
        inputFlow = PosterImages.createPosterFlow(getImage()),
        id = getSlug()
    ).apply {
        //title
        this@toListItem.getTitle().getText()?.let {
            // The title and its action are set only when the title has text.
            getTitleModel().setText(just(it))
            getTitleModel().setAction(just(action))
        }
        //actionButton
        getButton().setAction(just(action))
        // Visibility and button enablement are always forced to true here.
        getVisibleState().setValue(just(true))
        getButton().getEnabledState().setValue(just(true))
        //actionBlock
        getActionBlock().applyComponent(this@toListItem.getAction())
        // Applied after applyComponent, so the block always ends up with the shared action.
        getActionBlock().setAction(just(action))
    }

    return artwork
}
