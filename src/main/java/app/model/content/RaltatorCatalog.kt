/*
 * Keeps one SlugItem per filter type, each made once with the object; every accessor returns that
 * same instance, pairing an upper-case name with a lower-case slug.
 */
package app.model.content

/**
 * The Raltator filter types of a product-set grid, one instance each.
 */
object RaltatorCatalog {
    private val themes = SlugItem("THEMES", "themes")
    private val objectives = SlugItem("OBJECTIVES", "objectives")
    private val categories = SlugItem("CATEGORIES", "categories")
    /**
     * The only slug here written with a hyphen.
     */
    private val targetAudiences = SlugItem("TARGET_AUDIENCES", "target-audiences")
    private val difficulties = SlugItem("DIFFICULTIES", "difficulties")

    fun themes() = themes

    fun objectives() = objectives

    fun categories() = categories

    fun targetAudiences() = targetAudiences

    fun difficulties() = difficulties
}
