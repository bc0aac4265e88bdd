package app.model.content

import app.model.IconTypes.INSTANCE as IconTypes

/**
 * The rating badges, by the rating type the backend gives: G, 8, 13 and 16. Any other type, or none,
 * gives an item without an icon.
 */
object IconItems {
    private val ratings = listOf(
        IconItem("G", IconTypes.programRatingG),
        IconItem("8", IconTypes.programRating8),
        IconItem("13", IconTypes.programRating13),
        IconItem("16", IconTypes.programRating16),
    )

    fun of(type: String?): IconItem = ratings.firstOrNull { it.name == type } ?: IconItem(type ?: "NONE")
}
