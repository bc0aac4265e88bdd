/*
 * Turns an ads content block into a ContentBlock whose label is the translated ads title and whose
 * action is the content type resolved from the block's type name.
 */
package app.about

import com.tv5.common.models.blocks.ArtisanBlocksAdsContent

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.translations.TranslationKeys

class AdsBlock(block: ArtisanBlocksAdsContent, i18N: Translator): ContentBlock() {
    private val header = StyledLabel(i18N.translate(TranslationKeys.ADS_TITLE), TextKeys.adsTitle)
    private val contentType = ContentTypeResolver.resolve(block.typeName)
    val title = block.adsConfiguration.default
    private val subtitle = block.adsConfiguration.schedule

    /**
     * These getters return values that are computed once, when the block is built.
     */
    override val label: StyledLabel get() = header

    override val action: TypedContent get() = contentType
}
