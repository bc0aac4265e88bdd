/*
 * Exposes the current navigation defaults and dispatches a payload through a delegate.
 */
package app.navigation

interface TermsController {
   val currentState: NavigationDefaults

   fun dispatch(delegate: NavigationDelegate, payload: Any?)
}
