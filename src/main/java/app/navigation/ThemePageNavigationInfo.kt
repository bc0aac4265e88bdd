/*
 * Carries a theme slug and an optional channel slug, null by default.
 */
package app.navigation

data class ThemePageNavigationInfo(
    val slug : String,
    val channelSlug: String? = null
)
