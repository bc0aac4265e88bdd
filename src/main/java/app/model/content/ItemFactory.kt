/*
 * Wraps a BareItem in a TypedContentModel, with an optional title that defaults to null.
 */
package app.model.content

import app.content.model.ContentModel
import app.product.blocks.TypedContentModel

/**
 * Factory for creating [ContentModel]s.
 */
fun BareItem.toItem(title: String? = null): TypedContentModel {
    return TypedContentModel(this, title)
}
