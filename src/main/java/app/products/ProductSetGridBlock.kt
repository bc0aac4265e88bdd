/*
 * Turns a product-set grid block into a ContentBlock. It holds the title, the filter tabs, one
 * presenter per item and a layout theme chosen from the set's content type. Declaration order
 * matters: placeholderText sits above filters because buildFilters reads it while the constructor
 * runs. Moved below, it would still be uninitialized (null) at that point.
 */
package app.products

import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksProductSetGridContent
import com.tv5.common.models.products.ProductSetFilter
import com.tv5.common.models.products.ProductSetItem
import app.graphql.model.ChannelContent
import app.graphql.model.ContentTypeResolver
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.product.ProductCategory.INSTANCE as ProductCategory
import app.product.ProgramTypeResolver
import domain.program.PresenterFactory
import app.strip.StripThemes
import app.translations.TranslationKeys

class ProductSetGridBlock(block: ArtisanBlocksProductSetGridContent, private val i18N: Translator,
                          private val context: ChannelContent)
    : ContentBlock() {

    val placeholderText = i18N.translate(TranslationKeys.PRODUCT_SET_GRID_FILTERS_PLACEHOLDER)

    private val tracking = ContentTypeResolver.resolve(block.typeName)

    private val title = StyledLabel(block.gridProductSet.getTitle(), TextKeys.productSetGridTitle)

    val filters = buildFilters(block.gridProductSet.getFilters())
    private val productSetId = block.gridProductSet.getSlug()

    /**
     * Long products get portraitBlue, and every other type gets landscapeWithSummary. The same
     * theme is passed to every item presenter.
     */
    private val gridLayout = if (ProgramTypeResolver.typeOf(block.gridProductSet.getContentType()) == ProductCategory.longProducts)
        StripThemes.portraitBlue else StripThemes.landscapeWithSummary

    /**
     * Presenters keep item order, and each one receives the grid set's title as its label.
     */
    private val presenters = block.gridProductSet.getItems().map { item: ProductSetItem ->
            PresenterFactory.createPresenter(
                item.product,
                i18N,
                gridLayout,
                context,
                ProgramTypeResolver.isNotDefaultType(block.gridProductSet.getContentType()),
                label = block.gridProductSet.getTitle()
            ) }.toTypedArray()

    override val action get() = tracking
    override val label get() = title

    fun getPresenters() = presenters

    fun getGridLayout() = gridLayout

    /**
     * Taken from the first raw filter, before unlabeled filters are dropped. It can therefore name
     * a filter that has no tab. It is null when there are no filters.
     */
    val defaultFilter = block.gridProductSet.getFilters().getOrNull(0)?.id?.lowercase()

    /**
     * Filters labeled [null, "A", "B"] give [placeholder, A, B]. When every label is null the
     * result is empty, and no placeholder is added.
     */
    private fun buildFilters(filters: Array<ProductSetFilter>): Array<FilterTab> {
        val filtered = filters
            .filter { it.label != null }

        return filtered
            .takeIf { it.isNotEmpty() }
                ?.map<ProductSetFilter, FilterTab> { ProductFilterTab(it) }
                ?.toMutableList()
            ?.apply { add(0, PlaceholderFilterTab(placeholderText)) }
            ?.toTypedArray()
                ?: arrayOf()
    }
}
