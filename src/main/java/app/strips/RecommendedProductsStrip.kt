/*
 * Builds a recommended-products strip in the block's theme, falling back to landscape when none
 * matches. Each product gets a presenter in that theme carrying the translated strip title, and
 * the footer action is resolved from the block's type name.
 */
package app.strips

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksUserRecommendedProductsStripContent
import domain.program.PresenterFactory
import app.i18n.Translator

class RecommendedProductsStrip(
    block: ArtisanBlocksUserRecommendedProductsStripContent,
    private val i18n: Translator,
    private val context: ChannelContent,
) : ContentBlock() {

    val group = StripThemes.findThemeOrDefault(block.theme, StripThemes.landscape)

    private val groupName = group.name

    override val action get() = _footer

    override val label = StyledLabel(i18n.getString(TranslationKeys.USER_RECOMMENDED_PRODUCTS_STRIP_TITLE), TextKeys.stripTitle)

    /**
     * Relies on group and label being initialized above it, since properties initialize in
     * declaration order; an empty product list yields an empty array.
     */
    val productItems = block.products.map { PresenterFactory.createPresenter(it, i18n, group, context, label = label.text) }.toTypedArray()

    private val hasProducts = productItems.isNotEmpty()

    private val _footer = ContentTypeResolver.resolve(block.typeName)
}
