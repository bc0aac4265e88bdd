/*
 * Runs a search for the given terms and turns the results into content blocks. Results are always
 * requested with REFRESH_CACHE, so cached data is not simply reused. Blocks without a
 * configuration are dropped and the rest pass through the block factory. A second filter then
 * removes search sections with no results and any page meta data block. The loading flag passes
 * through as emitted.
 */
package app.account3

import app.blocks.BlockFactory
import alerts.model.DataRequest.CacheMode
import app.data.ProgramFetcher
import app.product.similar.SearchResultUseCase
import app.graphql.model.BlockContentTypes.INSTANCE as BlockContentTypes
import app.promo.model.ContentBlock
import app.search.SearchEpisodesBlock
import app.search.SearchOtherResultsBlock
import app.search.SearchProductSetsBlock
import app.search.SearchRootProductsBlock
import deferred.map
import deferred.filter
import deferred.retry
import flow.Flow
import state.DataState

internal class SearchResultsUseCase(
    private val searchRepository: ProgramFetcher,
    private val presenterFactory: BlockFactory
) : SearchResultUseCase {
    /**
     * For example, a SearchEpisodesBlock with hasResults false is removed, while any non-search
     * block is kept unless its action equals pageMetaDataContent. A null payload stays null.
     */
    override fun search(
        searchTerms: String,
    ): Flow<DataState<List<ContentBlock>?>> =
        searchRepository.fetchPrograms(searchTerms, CacheMode.REFRESH_CACHE)
            .map { dataState ->
                DataState<List<ContentBlock>?>(
                    isLoading = dataState.isLoading,
                    data = dataState.data?.asSequence()
                        ?.filter { block ->
                            block.blockConfiguration != null
                        }
                        ?.mapNotNull { block ->
                            presenterFactory.createBlock(block.blockConfiguration!!)
                        }
                        // Search blocks are kept by their own flag, other blocks unless they are the page meta data
                        ?.filter { block ->
                            when (block) {
                                is SearchRootProductsBlock -> block.hasResults
                                is SearchProductSetsBlock -> block.hasResults
                                is SearchEpisodesBlock -> block.hasResults
                                is SearchOtherResultsBlock -> block.hasResults
                                else -> block.action != BlockContentTypes.pageMetaDataContent
                            }
                        }
                        ?.toList()
                )
            }
            .retry()
}
