/*
 * Pairs a bare item type with optional string content as a ContentModel.
 */
package app.product.blocks

import app.model.content.BareItem
import app.content.model.ContentModel

class TypedContentModel(
    val type: BareItem,
    val content: String?
) : ContentModel
