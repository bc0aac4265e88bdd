/*
 * Holds a fixed route. On dispatch, it passes that route and the payload to the delegate callback
 * that matches the route's base type.
 */
package app.navigation

class RouteNavigationAction(private val route: NavigationDefaults) : TermsController {
    override val currentState: NavigationDefaults
        get() = route

    override fun dispatch(navigationDelegate: NavigationDelegate, payload: Any?) {
        val route = currentState
        // Branches are tested in order and the first match wins; a route matching none of the four
        // types dispatches nothing.
        when (route) {
            is TermsScreenBase -> navigationDelegate.onOptionSelected(route as ChannelPageNavigationInfo, payload)
            is TermsDetails -> navigationDelegate.onScreenChanged(route as VideoNavigationInfo, payload)
            is TermsInfoBase -> navigationDelegate.onPageChanged(route as ProductPageNavigationInfo, payload)
            is TermsHeaderBase -> navigationDelegate.onSectionChanged(route as ErrorPageNavigationInfo, payload)
        }
    }
}
