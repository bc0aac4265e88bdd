/*
 * Builds the search's product-set results block. It has a translated heading that also serves as
 * the label, and one ProductSetResultItem per set from productSetsArray(); each item uses the same
 * translator for its button label.
 */
package app.search

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksSearchProductSetsResultsContent

/**
 * The themes (product sets) whose title holds the searched words.
 */
class SearchProductSetsBlock(
    block: ArtisanBlocksSearchProductSetsResultsContent,
    i18n: Translator,
) : ContentBlock() {
    override val action: TypedContent = BlockContentTypes.searchProductSetsResultsContent

    val title = StyledLabel(i18n.translate(TranslationKeys.SEARCH_PRODUCT_SETS_RESULTS_TITLE), TextKeys.stripTitle)
    override val label: StyledLabel get() = title

    val items: List<ProductSetResultItem> = block.productSetsArray().map { ProductSetResultItem(it, i18n) }

    /**
     * Fixed when the block is built, from the mapped list: false when productSetsArray() gave no
     * sets.
     */
    val hasResults = items.isNotEmpty()
}
