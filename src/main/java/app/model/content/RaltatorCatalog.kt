package app.model.content

/**
 * The kinds of Raltator product set filters, by the filter type the backend gives (without its
 * RALTATOR_ prefix).
 */
object RaltatorCatalog {
    val themes = SlugItem("THEMES", "themes")
    val objectives = SlugItem("OBJECTIVES", "objectives")
    val categories = SlugItem("CATEGORIES", "categories")
    val targetAudiences = SlugItem("TARGET_AUDIENCES", "target_audiences")
    val difficulties = SlugItem("DIFFICULTIES", "difficulties")
}
