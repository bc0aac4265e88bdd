package fk

import app.deeplink.DeepLink
import app.navigation.ErrorPageNavigationInfo
import app.navigation.RouteNavigationAction
import app.navigation.TermsController
import app.navigation.TermsPresenterEvents
import cancellation.CancellableScope
import deferred.subscribeCancellableWithError
import flow.Flow
import state.DataState

/**
 * One kind of link path: when [pattern] matches the whole path, [load] finds the route the link
 * opens (null when its content is not found) and the delegate gets it, or the error page's route.
 */
class LinkHandler(
    private val pattern: Regex,
    private val load: (MatchResult, (TermsController?) -> Unit) -> Unit
) {
    fun matches(path: String, delegate: TermsPresenterEvents): Boolean {
        val match = pattern.matchEntire(path) ?: return false
        load(match) { route ->
            if (route != null) {
                delegate.onLoadSuccess(route, null)
            } else {
                delegate.onLoadError(RouteNavigationAction(ErrorPageNavigationInfo(path)), null)
            }
        }
        return true
    }

    companion object {
        /** A link that opens its route at once. */
        fun direct(pattern: Regex, route: (MatchResult) -> TermsController) =
            LinkHandler(pattern) { match, open -> open(route(match)) }

        /** A link whose content is loaded first: the first settled state's deep link gives the route. */
        fun loaded(
            pattern: Regex,
            content: (MatchResult) -> Flow<DataState<DeepLink?>>,
            route: (DeepLink) -> TermsController
        ) = LinkHandler(pattern) { match, open ->
            val scope = CancellableScope()
            content(match).subscribeCancellableWithError(scope, { state ->
                if (!state.isLoading) {
                    scope.cancel()
                    open(state.data?.let(route))
                }
            }, {
                scope.cancel()
                open(null)
            })
        }
    }
}
