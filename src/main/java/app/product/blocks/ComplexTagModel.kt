/*
 * Turns a product's ComplexTag into a styled label, a resolved item kind, its slug and, on product
 * pages only, a click event.
 */
package app.product.blocks

import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.content.ItemKindResolver
import analytics.ClickEvent
import analytics.ClickEventFactory
import com.tv5.common.models.products.ComplexTag
import com.tv5.common.models.products.Product

class ComplexTagModel(tag: ComplexTag, product: Product, context: ChannelContent) {
    val label = StyledLabel(tag.name, TextKeys.productTag)

    /**
     * Resolved once from tagType; the same kind feeds the click event below.
     */
    val kind = ItemKindResolver.resolveItem(tag.tagType)
    val value = tag.slug

    /**
     * Any other ChannelContent leaves link null, so callers must cope with a tag that has no click
     * target.
     */
    val link: ClickEvent? =
        when (context) {
            PageTypes.productPage -> {
                ClickEventFactory.tagEvent(tag.name, kind, product)
            }
            else -> null
        }

}
