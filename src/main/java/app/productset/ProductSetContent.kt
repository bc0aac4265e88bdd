package app.productset

import app.content.model.ContentItem
import binding.ActionModel
import flow.Flow

/**
 * Grid content with a filter chooser and a clear control.
 */
interface ProductSetContent :
    ContentItem {

    val filterButton: ActionModel
    val clearButton: ActionModel
    val productItems: Flow<List<RowItem>>
}
