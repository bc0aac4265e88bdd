package app.model.content

/**
 * Translating the `typename` field to an item.
 */
object ItemKindResolver {

    /**
     * The item type we will be creating the analytics information from.
     */
    fun resolveItem(typename: String): AnalyticsItem = when (typename) {
        "KIND" -> ItemKindCatalog.kind()
        else -> ItemKindCatalog.other()
    }
}
