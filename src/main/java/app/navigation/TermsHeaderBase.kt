/*
 * Navigation defaults whose subclasses must supply a non-null subtitle.
 */
package app.navigation

abstract class TermsHeaderBase : NavigationDefaults() {
   abstract val subtitle: String
}
