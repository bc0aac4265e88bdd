/*
 * Wraps a centered headline block as an impression-tracked ContentBlock, exposing its headline
 * fields and an action resolved from its type name.
 */
package app.content.headline

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineCenteredContent

class CenteredHeadlineBlock(block: ArtisanBlocksHeadlineCenteredContent): ContentBlock(shouldTrackImpressions = true) {
    val headlineModel = HeadlineModel(block.headline)

    override val action: TypedContent? =
        ContentTypeResolver.resolve(block.typeName)
}
