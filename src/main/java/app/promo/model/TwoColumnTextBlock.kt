package app.promo.model

import com.tv5.common.models.blocks.ArtisanBlocksTwoColumnTextContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys

class TwoColumnTextBlock(block: ArtisanBlocksTwoColumnTextContent): ContentBlock(false) {
    override val action = ContentTypeResolver.resolve(block.typeName)

    /**
     * Each column is null when its text is missing; both use headline style.
     */
    private val leftText        = block.firstText?.let  { StyledLabel(text = it, style = TextKeys.HEADLINE_TEXT) }
    private val rightText       = block.secondText?.let { StyledLabel(text = it, style = TextKeys.HEADLINE_TEXT) }
}
