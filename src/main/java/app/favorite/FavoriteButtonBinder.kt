/*
 * Wires a favorite toggle button to one publisher that holds the current favorited state. The
 * label, the busy flag and the toggle state are set once. The click action follows the login flow:
 * logged-in users flip the state at once, and the markAsFavorited result then confirms or reverts
 * it. Logged-out users are passed to the navigation delegate instead. The arrow icon maps from the
 * same publisher, so toggle and icon change together.
 */
package app.favorite

import actions.ActionHandler
import actions.BannerAction
import viewmodel.ActionBlock
import app.i18n.DefaultStrings
import app.navigation.NavigationDelegate
import app.poster.ImageAsset
import app.translations.TranslationKeys
import cancellation.CancellableTree
import deferred.map
import deferred.Publishers
import deferred.distinctUntilChanged
import deferred.filter
import deferred.onErrorReturn
import deferred.singleFlowOf
import deferred.subscribeCancellable
import flow.Flow

/**
 * Configures the settings of a 'Favorite' button.
 */
fun bindFavoriteButton(
    button: ActionBlock,
    isFavorited: Boolean,
    isLoggedInPublisher: Flow<Boolean>,
    navigationDelegate: NavigationDelegate,
    markAsFavorited: (Boolean) -> Flow<Boolean>,
) {
    // Seeded with the caller's value, and rewritten by every optimistic flip and every confirmed
    // or reverted result.
    val favorited = Publishers.publisherOf(isFavorited)
    button.titleText = singleFlowOf(DefaultStrings.translate(TranslationKeys.PRODUCTBANNER_FAVORITEBUTTON_FAVORITES_LABEL))
    button.toggleState = favorited
    button.busy = singleFlowOf(false)

    // Each click opens a new scope in this tree for its markAsFavorited subscription.
    val tree = CancellableTree()

    button.clickAction = isLoggedInPublisher.map { isLoggedIn ->
        if (isLoggedIn) {
            ActionHandler {
                // Falls back to isFavorited while the publisher holds null. For example, a false
                // state flips to true and shows immediately, before the request answers.
                val next = !(favorited.value ?: isFavorited)
                favorited.value = next
                markAsFavorited(next)
                    // A successful result keeps `next`; a failed one or an error reverts it.
                    .map { result -> if (result) next else !next }
                    .onErrorReturn { !next }
                    .distinctUntilChanged()
                    .subscribeCancellable(tree.createScope()) { newValue -> favorited.value = newValue }
            }
        } else {
            ActionHandler { navigationDelegate.onClosed(it) }
        }
    }

    // Only true picks the remove icon; false and null both pick the add icon.
    button.arrowIcon = favorited.map { isFavorited ->
        when (isFavorited) {
            true -> BannerAction(ImageAsset.BANNER_REMOVE_TO_FAVORITE)
            else -> BannerAction(ImageAsset.BANNER_ADD_TO_FAVORITE)
        }
    }
}
