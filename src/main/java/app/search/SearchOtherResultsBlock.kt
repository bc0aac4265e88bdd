/*
 * Builds the search's "other results" block: a translated heading, which also serves as the
 * block's label, and one SearchResultItem per product. Each item is translated with the same
 * translator.
 */
package app.search

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksSearchOtherResultsContent

/**
 * The other products found by a search (extras...), listed with their next broadcast.
 */
class SearchOtherResultsBlock(
    block: ArtisanBlocksSearchOtherResultsContent,
    i18n: Translator,
) : ContentBlock() {
    override val action: TypedContent = BlockContentTypes.searchOtherResultsContent

    val title = StyledLabel(i18n.translate(TranslationKeys.SEARCH_OTHER_RESULTS_TITLE), TextKeys.stripTitle)
    override val label: StyledLabel get() = title

    /**
     * The items keep the block's product order. hasResults below is fixed when the block is built
     * and is false when the list is empty.
     */
    val items: List<SearchResultItem> = block.getProducts().map { SearchResultItem(it, i18n) }

    val hasResults = items.isNotEmpty()
}
