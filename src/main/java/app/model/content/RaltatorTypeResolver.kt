package app.model.content

object RaltatorTypeResolver {
    /**
     * Matching is case-insensitive, and any typename outside the five Raltator keys yields null.
     */
    fun resolveRaltatorType(typename: String): SlugItem? = when (typename.uppercase()) {
        "RALTATOR_THEMES" -> RaltatorCatalog.themes()
        "RALTATOR_OBJECTIVES" -> RaltatorCatalog.objectives()
        "RALTATOR_CATEGORIES" -> RaltatorCatalog.categories()
        "RALTATOR_TARGET_AUDIENCES" -> RaltatorCatalog.targetAudiences()
        "RALTATOR_DIFFICULTIES" -> RaltatorCatalog.difficulties()
        else -> null
    }
}
