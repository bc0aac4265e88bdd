/*
 * Wraps a headline-with-image block as a ContentBlock without impression tracking, adding a theme
 * where any name but HEADLINE_LEFT means right, and an image that is null when absent.
 */
package app.content.headline

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.ImageDetails
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithImageContent

class ImageHeadlineBlock(block: ArtisanBlocksHeadlineWithImageContent): ContentBlock(shouldTrackImpressions = false) {
    val theme = HeadlineThemeResolver.resolveTheme(block.theme)

    val headlineModel = HeadlineModel(block.headline)
    val image = block.image?.let { ImageDetails(it)  }

    override val action: TypedContent? =
        ContentTypeResolver.resolve(block.typeName)
}
