/*
 * Exposes a page metadata payload and its configuration, with the action resolved from the type
 * name.
 */
package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksPageMetaDataContent
import app.graphql.model.ContentTypeResolver

class PageMetaDataBlock(val block: ArtisanBlocksPageMetaDataContent): ContentBlock() {
    override val action = ContentTypeResolver.resolve(block.typeName)

    val configuration   = block.pageMetaDataConfiguration
}
