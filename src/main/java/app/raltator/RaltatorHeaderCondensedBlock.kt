/*
 * Wraps a condensed header content block and exposes only the action type resolved from the
 * block's type name, adding no label or other fields.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorHeaderCondensedContent

class RaltatorHeaderCondensedBlock(
    block: ArtisanBlocksRaltatorHeaderCondensedContent
) : ContentBlock() {

    override val action: TypedContent = ContentTypeResolver.resolve(block.typeName)
}
