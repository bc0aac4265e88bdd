/*
 * Shared pipeline for page-style use cases. The repository's share content is read with a chosen
 * cache mode, each block is filtered and turned into a ContentBlock through the block factory with
 * one fixed context, and the loading flag is carried over. reload forces a cache refresh and
 * blocks allows cached content. Subclasses supply the repository and context, and the context
 * defaults to the default page type.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.ShareRepository
import flow.Flow
import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.product.similar.FetchPageBlocksUseCase
import com.tv5.common.models.blocks.ArtisanBlocksUserFavoriteProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserRecommendedProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductSimilarProductsStripContent
import com.tv5.common.models.blocks.ArtisanBlocksUserViewedProductsStripContent
import com.tv5.common.models.blocks.Block
import deferred.map
import deferred.filter
import deferred.retry
import app.promo.model.ContentBlock
import alerts.model.DataRequest
import state.DataState

abstract class PageUseCase(
    private val pageRepository: ShareRepository,
    private val presenterFactory: BlockFactory,
    private val blockContext: ChannelContent = PageTypes.defaultPage
) : FetchPageBlocksUseCase {

    override fun reload(): Flow<DataState<List<ContentBlock>>> {
        return loadPage(DataRequest.CacheMode.REFRESH_CACHE)
    }

    /**
     * Same pipeline as reload, but cached content may be returned.
     */
    override fun blocks(): Flow<DataState<List<ContentBlock>>> {
        return loadPage(DataRequest.CacheMode.USE_CACHE)
    }

    private fun loadPage(cacheMode: DataRequest.CacheMode): Flow<DataState<List<ContentBlock>>> {
        return pageRepository.shareContent(cacheMode)
            .map { dataState ->
                val isLoading = dataState.isLoading
                val pageContent = dataState.data
                // With no data the block list stays null rather than empty, so callers can tell a
                // missing page from one whose blocks were all filtered out.
                val blocks = pageContent?.asSequence()
                    ?.filter { PageBlockFilter.hasItems(it) }
                    ?.mapNotNull { presenterFactory.createBlock(it.blockConfiguration!!, blockContext) }
                    ?.toList()
                DataState(isLoading, blocks)
            }
            .retry()
    }

    object PageBlockFilter {
        /**
         * The four user-specific product strips are kept only when they hold products. Other
         * blocks need a non-null configuration, which also keeps the !! in loadPage from meeting
         * null.
         */
        fun hasItems(block: Block): Boolean {
            return when (val content = block.blockConfiguration) {
                is ArtisanBlocksUserFavoriteProductsStripContent -> content.products.isNotEmpty()
                is ArtisanBlocksUserViewedProductsStripContent -> content.productArray.isNotEmpty()
                is ArtisanBlocksUserViewedProductSimilarProductsStripContent -> content.productArray.isNotEmpty()
                is ArtisanBlocksUserRecommendedProductsStripContent -> content.products.isNotEmpty()
                else -> block.blockConfiguration != null
            }
        }
    }
}
