/*
 * Wraps a custom-HTML blocks payload, keeping its url as html and its height as priority.
 */
package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksCustomHtmlContent
import app.graphql.model.ContentTypeResolver

class CustomHtmlBlock(block: ArtisanBlocksCustomHtmlContent): BlockItem() {
    private val html     = block.url
    private val priority = block.height
    override val action = ContentTypeResolver.resolve(block.typeName)
}
