/*
 * Builds a strip of playable products under a translated title. Each product in the payload
 * becomes a presenter with the landscape playable strip theme and the channel context. The block
 * also keeps the payload's playable product and whether the strip holds more than one item. Its
 * action is the content type resolved from the payload's type name.
 */
package app.raltator

import domain.program.PresenterFactory
import domain.program.ProductPresenter
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.i18n.Translator
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductPlayableProductsStripContent
import com.tv5.common.models.products.Product

class PlayableProductsStripBlock(
    block: ArtisanBlocksRaltatorProductPlayableProductsStripContent,

    i18n: Translator,

    context: ChannelContent
) : ContentBlock() {

    private val title = StyledLabel(
        i18n.translateLabel(TranslationKeys.RALTATOR_PRODUCT_PLAYABLE_PRODUCTS_STRIP_TITLE),
        TextKeys.raltatorProductPlayableProductsStripTitle
    )

    override val label: StyledLabel
        get() = title

    /**
     * The product array must be present, because the non-null assertion throws a
     * NullPointerException during construction when it is null; the same holds where the array is
     * read again for hasMultipleProducts.
     */
    private val products: Array<ProductPresenter> = block.getProductArray()!!.map {
        PresenterFactory.createPresenter(
            it, i18n, StripThemes.raltatorLandscapePlayable, context
        )
    }.toTypedArray()

    private val product: Product? = block.playableProduct

    /**
     * True only for two or more products, so one or zero products gives false.
     */
    private val hasMultipleProducts = block.getProductArray()!!.size > 1

    private val meta = ContentTypeResolver.resolve(block.typeName)

    override val action: TypedContent
        get() = meta

}
