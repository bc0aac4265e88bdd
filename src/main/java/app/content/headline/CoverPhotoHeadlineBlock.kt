/*
 * Wraps a headline-with-cover-photo block as an impression-tracked ContentBlock, with
 * HeadlineModel fields, a cover image that is null when the block has none, and a type-name
 * action.
 */
package app.content.headline

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.ImageDetails
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithCoverPhotoContent

class CoverPhotoHeadlineBlock(block: ArtisanBlocksHeadlineWithCoverPhotoContent): ContentBlock(shouldTrackImpressions = true) {

    val headlineModel = HeadlineModel(block.headline)
    val coverImage = block.image?.let { ImageDetails(it) }

    override val action: TypedContent? =
        ContentTypeResolver.resolve(block.typeName)
}
