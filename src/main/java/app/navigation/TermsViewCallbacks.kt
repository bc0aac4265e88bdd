package app.navigation

/**
 * The screens' navigation listener: the callbacks of [NavigationDelegate] under the name its
 * wrappers and handlers implement.
 */
interface TermsViewCallbacks : NavigationDelegate
