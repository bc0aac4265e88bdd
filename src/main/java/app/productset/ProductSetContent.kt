/*
 * Contract for filterable product-set content, whose content id is always its key and whose
 * content type is its prefix.
 */
package app.productset

import app.content.model.ContentItem
import app.graphql.model.TypedContent
import binding.ActionModel
import flow.Flow
import ui.ArtworkModel as RowItem

interface ProductSetContent :
    ContentItem {

    val filterButton: ActionModel
    val clearButton: ActionModel
    val productItems: Flow<List<RowItem>>
    val prefix: TypedContent
    var key: String

    override val id: String get() = key
    override val contentType: TypedContent get() = prefix
}
