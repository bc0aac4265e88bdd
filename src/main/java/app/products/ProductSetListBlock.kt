/*
 * Wraps a product-set list block as a ContentBlock. Its productSets array holds one
 * ProductSetStripItem per product set, in source order, and each item gets the block's title and
 * channel. Tracking is fixed to the product-set list content type.
 */
package app.products

import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksProductSetListContent
import app.graphql.model.ChannelContent
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class ProductSetListBlock(
    block: ArtisanBlocksProductSetListContent,
    i18N: Translator,
    context: ChannelContent) : ContentBlock() {

    private val title = StyledLabel(block.title, TextKeys.productSetListTileTitle)

    private val tracking = BlockContentTypes.productSetListContent

    /**
     * getProductSets() is called once for the size and again for each element.
     */
    val productSets =
        Array(block.getProductSets().size) { pos ->
            ProductSetStripItem(block.getProductSets()[pos], i18N, context, block.title, block.channel) }

    override val action get() = tracking
    override val label get() = title
}
