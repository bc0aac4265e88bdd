/*
 * Only the exact name "HEADLINE_LEFT" selects the left theme; every other name, even empty,
 * selects right.
 */
package app.content.headline

object HeadlineThemeResolver {
    fun resolveTheme(themeName: String): HeadlineTheme {
        return if (themeName == "HEADLINE_LEFT") {
            HeadlineThemes.left()
        } else {
            HeadlineThemes.right()
        }
    }
}
