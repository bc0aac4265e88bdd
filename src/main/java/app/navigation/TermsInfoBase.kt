/*
 * Navigation defaults with a required body and nullable min and max versions.
 */
package app.navigation

abstract class TermsInfoBase : NavigationDefaults() {
   abstract val body: String

   abstract val minVersion: Int?

   abstract val maxVersion: Int?
}
