/*
 * Navigation defaults whose subclasses supply a required version and nullable details.
 */
package app.navigation

abstract class TermsDetails : NavigationDefaults() {
   abstract val url: String?

   abstract val version: String

   abstract val locale: String?

   abstract val versionCode: Int?
}
