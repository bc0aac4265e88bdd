/*
 * Builds a content block for a product set grid. The block's type name resolves to its action, and
 * the set title becomes its styled label. It keeps the set's slug, turns the set's filters into
 * non-empty filter models and its items into presenters, and translates fixed labels for the
 * filters heading, the empty results message and the reset and submit buttons, all once at
 * construction.
 */
package raltator.productset

import com.tv5.common.models.blocks.ArtisanBlocksRaltatorProductSetGridContent
import com.tv5.common.models.products.RaltatorProductSetFilter
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.model.Tile
import app.product.ProgramTypeResolver
import domain.program.PresenterFactory
import domain.program.ProductPresenter
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys

class ProductSetGridBlock(block: ArtisanBlocksRaltatorProductSetGridContent, private val i18n: Translator, private val context: ChannelContent): ContentBlock() {
    /**
     * The getter reads header at call time, so it returns the value resolved from block.typeName
     * when the block was built.
     */
    override val action: TypedContent?
        get() = header

    override val label: StyledLabel?
        get() = image

    private val header: TypedContent = ContentTypeResolver.resolve(block.typeName)

    private val image: StyledLabel = StyledLabel(block.gridProductSet.getTitle(), TextKeys.raltatorProductSetGridTitle)

    private val query: String = block.gridProductSet.getSlug()

    /**
     * Translated heading for the filters, with TextKeys.none as its style.
     */
    private val emptyTitle = StyledLabel( i18n.translate(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_TITLE), TextKeys.none)

    private val filters: Array<ProductSetFilterModel> = buildFilters(block.gridProductSet.getRaltatorFilters())

    /**
     * Returns early when there are no filters. Otherwise it builds one model per filter and drops
     * models without options, so three filters where one has null options give two models.
     */
    private fun buildFilters(filters: Array<RaltatorProductSetFilter>): Array<ProductSetFilterModel> {
        if (filters.isEmpty()) {
            return emptyArray()
        }

        val list = filters.map { ProductSetFilterModel(it, i18n) }
        return list.filter { !it.isEmpty() }.toTypedArray()
    }

    /**
     * One presenter per item, in the set's order. Every presenter shares the set title and the
     * same content-type flag, while highlighted follows each item's hasActiveFilters.
     */
    private val items: Array<ProductPresenter> = block.gridProductSet.getRaltatorItems().map {
        PresenterFactory.createPresenter(it.product, i18n, StripThemes.raltatorLandscape, context, ProgramTypeResolver.isNotDefaultType(block.gridProductSet.getContentType()), label = block.gridProductSet.getTitle(), highlighted = it.hasActiveFilters)
    }.toTypedArray()

    /**
     * Uses translateLabel, like both buttons, where the titles use translate.
     */
    private val emptyMessage = StyledLabel(i18n.translateLabel(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_EMPTY_RESULTS), TextKeys.none)

    private val resetButton: Tile = Tile.factory.create(i18n.translateLabel(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_RESET_BUTTON))

    private val submitButton: Tile = Tile.factory.create(i18n.translateLabel(TranslationKeys.RALTATOR_PRODUCT_SET_GRID_FILTERS_SUBMIT_BUTTON))
}
