/*
 * Builds a strip of products similar to one the user viewed, titled after that base product. The
 * header is built first, then each similar product gets a presenter in the block's theme
 * (landscape by default) carrying the header text. The footer action comes from the block's type
 * name.
 */
package app.strips

import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductSimilarProductsStripContent
import com.tv5.common.models.products.Product
import domain.program.PresenterFactory
import app.i18n.Translator

class SimilarProductsStrip(
    block: ArtisanBlocksUserViewedProductSimilarProductsStripContent,
    private val i18n: Translator,
    private val context: ChannelContent,
) : ContentBlock() {

    val group = StripThemes.findThemeOrDefault(block.theme, StripThemes.landscape)

    private val groupName = group.name

    override val action get() = _footer

    override val label get() = header

    /**
     * Null when the block has no base product, which leaves label null and the presenters created
     * without a label.
     */
    private val header = block.baseProduct?.run {
        createHeader(this)
    }

    val productItems = block.productArray.map { PresenterFactory.createPresenter(it, i18n, group, context, label = label?.text) }.toTypedArray()

    private val hasProducts = productItems.isNotEmpty()

    private val _footer = ContentTypeResolver.resolve(block.typeName)

    private fun createHeader(baseProduct: Product): StyledLabel {
        // A base product with no title is inserted into the translated template as an empty
        // string.
        val title = StyledLabel(
            i18n.translate(
                TranslationKeys.USER_VIEWED_PRODUCT_SIMILAR_PRODUCTS_STRIP_TITLE,
                "title" to (baseProduct.title ?: "")
            ),
            TextKeys.stripTitle)
        return title
    }
}
