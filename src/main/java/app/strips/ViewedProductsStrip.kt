/*
 * Builds the recently viewed products strip. It has a fixed translated title and one presenter per
 * viewed product in the landscapeViewed theme, each tagged with that title. The footer action is
 * resolved from the block's type name.
 */
package app.strips

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductsStripContent
import domain.program.PresenterFactory
import app.i18n.Translator

class ViewedProductsStrip(
    block: ArtisanBlocksUserViewedProductsStripContent,
    private val i18n: Translator,
    private val context: ChannelContent,
) : ContentBlock() {

    override val label = StyledLabel(
        i18n.translate(TranslationKeys.USER_VIEWED_PRODUCTS_STRIP_TITLE),
        TextKeys.userViewedProductsStripTitle
    )

    override val action get() = _footer

    /**
     * Kept below label because properties initialize in declaration order and label.text is read
     * here.
     */
    val items = block.productArray.map { PresenterFactory.createPresenter(it, i18n, StripThemes.landscapeViewed, context, label = label.text) }.toTypedArray()

    private val isNotEmpty = block.productArray.isNotEmpty()

    private val _footer = ContentTypeResolver.resolve(block.typeName)
}
