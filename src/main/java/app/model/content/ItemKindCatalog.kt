package app.model.content

/**
 * The kinds of a product's tags: a tag that names the product's kind (primary), and any other tag
 * (secondary). The analytic name is what the tag's click event reports.
 */
object ItemKindCatalog {
    private val kind = AnalyticsItem("KIND", "genre")
    private val other = AnalyticsItem("OTHER", "mot_cle")

    fun kind() = kind

    fun other() = other

    fun getPrimaryKind() = kind

    fun getSecondaryKind() = other
}
