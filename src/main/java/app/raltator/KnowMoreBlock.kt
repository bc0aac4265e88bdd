/*
 * Builds a know-more block that keeps the product's parent product and a tile whose text is a
 * translated label. The translator is a plain constructor parameter, so it is read only while the
 * properties initialize.
 */
package app.raltator

import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.model.Tile
import app.promo.model.ContentBlock
import app.i18n.Translator
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductKnowMoreContent
import com.tv5.common.models.products.Product

class KnowMoreBlock(
    block: ArtisanBlocksRaltatorProductKnowMoreContent,

    i18n: Translator
) : ContentBlock() {

    /**
     * This is null when either rootProduct or its raltatorParentProduct is missing.
     */
    private val product: Product? = block.rootProduct?.raltatorParentProduct

    private val meta = ContentTypeResolver.resolve(block.typeName)

    /**
     * The tile is built only from the translated label text.
     */
    private val knowMoreLink: Tile = Tile.factory.create(
        i18n.translateLabel(TranslationKeys.RALTATOR_PRODUCT_KNOW_MORE_LABEL)
    )

    override val action: TypedContent
        get() = meta

}
