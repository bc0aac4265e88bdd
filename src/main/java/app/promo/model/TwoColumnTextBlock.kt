/*
 * Wraps a two-column text payload, styling each text that is present as a headline label and
 * resolving the block's action from its type name.
 */
package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksTwoColumnTextContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys

class TwoColumnTextBlock(block: ArtisanBlocksTwoColumnTextContent): ContentBlock(false) {
    override val action = ContentTypeResolver.resolve(block.typeName)

    /**
     * A missing text leaves its side null rather than producing an empty label.
     */
    private val leftText        = block.firstText?.let  { StyledLabel(text = it, style = TextKeys.headlineText) }
    private val rightText       = block.secondText?.let { StyledLabel(text = it, style = TextKeys.headlineText) }
}
