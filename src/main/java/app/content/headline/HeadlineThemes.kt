package app.content.headline

/**
 * The two sides a headline's image or text block can take, one instance each.
 */
object HeadlineThemes {
    private val left = HeadlineTheme("HEADLINE_LEFT")
    private val right = HeadlineTheme("HEADLINE_RIGHT")

    fun left() = left

    fun right() = right
}
