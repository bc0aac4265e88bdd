/*
 * Holds the fixed set of strip themes and maps a theme name string back to one of them, with a
 * variant that substitutes a caller-supplied default.
 */
package app.strip

object StripThemes {
    val channels = StripTheme("CHANNELS")
    val raltatorLandscape = StripTheme("RALTATOR_LANDSCAPE")
    val raltatorLandscapePlayable = StripTheme("RALTATOR_LANDSCAPE_PLAYABLE")
    val landscape = StripTheme("LANDSCAPE")
    val landscapeDetailed = StripTheme("LANDSCAPE_DETAILED")
    val landscapeViewed = StripTheme("LANDSCAPE_VIEWED")
    val landscapeWithSummary = StripTheme("LANDSCAPE_WITH_SUMMARY")
    val portraitBlue = StripTheme("PORTRAIT_BLUE")
    val portraitOrange = StripTheme("PORTRAIT_ORANGE")
    val portraitLargeBlue = StripTheme("PORTRAIT_LARGE_BLUE")
    val portraitLargeOrange = StripTheme("PORTRAIT_LARGE_ORANGE")
    val productSet = StripTheme("PRODUCT_SET")
    val productSetList = StripTheme("PRODUCT_SET_LIST")
    val rounded = StripTheme("ROUNDED")
    val promotionalBlue = StripTheme("PROMOTIONAL_BLUE")
    val promotionalTeal = StripTheme("PROMOTIONAL_TEAL")
    val promotionalOrange = StripTheme("PROMOTIONAL_ORANGE")
    val promotionalWhite = StripTheme("PROMOTIONAL_WHITE")

    /**
     * Null input returns null without searching; otherwise the themes are scanned in list order
     * for an exact, case-sensitive name match, so "landscape" finds nothing while "LANDSCAPE"
     * returns landscape.
     */
    fun findThemeByName(name: String?) =
        if (name == null) null
        else try {
            // A new theme must also be added to this list, or lookups by its name will not find
            // it.
            listOf(
                channels,
                raltatorLandscape,
                raltatorLandscapePlayable,
                landscape,
                landscapeDetailed,
                landscapeViewed,
                landscapeWithSummary,
                portraitBlue,
                portraitOrange,
                portraitLargeBlue,
                portraitLargeOrange,
                productSet,
                productSetList,
                rounded,
                promotionalBlue,
                promotionalTeal,
                promotionalOrange,
                promotionalWhite
            ).firstOrNull { name == it.name }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException during the lookup is treated the same as no match.
            null
        }

    /**
     * E.g. findThemeOrDefault("ROUNDED", landscape) gives rounded, and findThemeOrDefault(null,
     * landscape) gives landscape.
     */
    fun findThemeOrDefault(name: String?, defaultStripTheme: StripTheme) = findThemeByName(name) ?: defaultStripTheme
}
