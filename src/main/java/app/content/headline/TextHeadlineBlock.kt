/*
 * Wraps a headline-with-text block as an untracked ContentBlock with a resolved theme and an extra
 * body text using the same headlineText style as HeadlineModel.text; it is null when absent.
 */
package app.content.headline

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksHeadlineWithTextContent

class TextHeadlineBlock(block: ArtisanBlocksHeadlineWithTextContent): ContentBlock(shouldTrackImpressions = false) {
    val theme = HeadlineThemeResolver.resolveTheme(block.theme)

    val headlineModel = HeadlineModel(block.headline)
    val text = block.text?.let { StyledLabel(it, TextKeys.headlineText) }

    override val action: TypedContent? =
        ContentTypeResolver.resolve(block.typeName)
}
