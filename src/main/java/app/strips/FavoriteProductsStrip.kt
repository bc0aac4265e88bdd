/*
 * Wraps a favorite-products block as a strip. It builds a translated, styled title and one
 * presenter per product in the portrait blue theme, each tagged with that title. The footer action
 * is resolved from the block's type name.
 */
package app.strips

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import domain.program.PresenterFactory
import app.i18n.Translator

class FavoriteProductsStrip(
    block: ArtisanBlocksUserFavoriteProductsStripContent,
    private val i18n: Translator,
    private val context: ChannelContent,
) : ContentBlock() {

    override val label = StyledLabel(
        i18n.translate(TranslationKeys.PROFILE_FAVORITE_PRODUCTS_STRIP_TITLE),
        TextKeys.profileFavoriteProductsTitle
    )

    override val action get() = _footer

    /**
     * Must stay below label, since properties initialize in declaration order and label.text is
     * read here during construction.
     */
    val items = block.products.map { PresenterFactory.createPresenter(it, i18n, StripThemes.portraitBlue, context, label = label.text) }.toTypedArray()

    private val isNotEmpty = block.products.isNotEmpty()

    private val _footer = ContentTypeResolver.resolve(block.typeName)
}
