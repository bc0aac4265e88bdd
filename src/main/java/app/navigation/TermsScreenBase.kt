/*
 * Navigation defaults whose subclasses must supply a non-null title.
 */
package app.navigation

abstract class TermsScreenBase : NavigationDefaults() {
   abstract val title: String
}
