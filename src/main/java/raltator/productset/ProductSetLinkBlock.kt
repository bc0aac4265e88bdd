/*
 * Builds a content block that links to a product set. The block's type name resolves to its
 * action, its button label becomes a tile, and the set's slug is kept as the url.
 */
package raltator.productset

import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSetLinkContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.Tile
import app.promo.model.ContentBlock

class ProductSetLinkBlock(block: ArtisanBlocksRaltatorProductSetLinkContent): ContentBlock() {
    override val action: TypedContent?
        get() = header

    private val header: TypedContent = ContentTypeResolver.resolve(block.typeName)

    private val button: Tile = Tile.factory.create(block.buttonLabel)

    private val url = block.productSet.getSlug()
}
