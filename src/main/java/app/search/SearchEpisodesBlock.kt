/*
 * Turns a search's episode results into a strip block. The translated heading also serves as the
 * block's label, and each product becomes a landscape-themed presenter that carries its index and
 * the heading text.
 */
package app.search

import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.graphql.model.ChannelContent
import app.graphql.model.TypedContent
import app.i18n.Translator
import app.model.StyledLabel
import app.model.TextKeys.INSTANCE as TextKeys
import app.promo.model.ContentBlock
import app.strip.StripThemes
import app.translations.TranslationKeys
import com.tv5.common.models.blocks.ArtisanBlocksSearchEpisodesResultsContent
import domain.program.PresenterFactory
import domain.program.ProductPresenter

/**
 * The episodes whose title holds the searched words, as landscape tiles.
 */
class SearchEpisodesBlock(
    block: ArtisanBlocksSearchEpisodesResultsContent,
    i18n: Translator,
    context: ChannelContent,
) : ContentBlock() {
    override val action: TypedContent = BlockContentTypes.searchEpisodesResultsContent

    val title = StyledLabel(i18n.translate(TranslationKeys.SEARCH_EPISODES_RESULTS_TITLE), TextKeys.stripTitle)
    override val label: StyledLabel get() = title

    /**
     * mapIndexed gives each presenter its position in getProducts(), so the third episode gets
     * position 2. Every tile receives the same heading text as its label.
     */
    val items: List<ProductPresenter> = block.getProducts().mapIndexed { index, product ->
        PresenterFactory.createPresenter(product, i18n, StripThemes.landscape, context, position = index, label = title.text)
    }

    /**
     * Set once, when the block is built, from items. An empty product list gives false.
     */
    val hasResults = items.isNotEmpty()
}
