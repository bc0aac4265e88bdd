/*
 * Loads a product page's blocks from the program repository and turns each emitted state into
 * displayable ContentBlocks, keeping the loading flag. Each emission's blocks are filtered for
 * renderable content, mapped through the BlockFactory as product-page blocks, then flattened so
 * container presenters are replaced by their non-empty children. A null data list stays null
 * through every step.
 */
package app.product.similar

import app.blocks.BlockFactory
import app.data.ProgramRepository
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.navigation.ProductPageNavigationInfo
import app.product.blocks.BiographiesBlockPresenter
import app.product.blocks.ExtrasBlockPresenter
import app.product.blocks.FinancialPartnersSponsorsPresenter
import app.promo.model.ContentBlock
import com.tv5.common.models.blocks.ArtisanBlocksProductSimilarProductsStripContent
import com.tv5.common.models.blocks.Block
import deferred.map
import deferred.filter
import deferred.retry
import flow.Flow
import state.DataState

class SimilarProductsBlockLoader(
    private val productPageRepository: ProgramRepository,
    private val presenterFactory: BlockFactory
) : SimilarProductsUseCase {

    private inner class SimilarProductsBlockMapper {

        /**
         * Only called after the filter, so blockConfiguration is non-null here; a null from
         * createBlock drops the block via mapNotNull.
         */
        fun mapToBlock(block: Block): ContentBlock? {
            return presenterFactory.createBlock(
                block.blockConfiguration!!,
                PageTypes.productPage
            )
        }
    }

    private object SimilarProductsBlockFilter {

        // Similar-products strips need at least one product; any other block needs a configuration.
        fun hasRenderableContent(block: Block): Boolean {
            val config = block.blockConfiguration
            // An empty similar-products strip is dropped even though its configuration exists.
            return if (config is ArtisanBlocksProductSimilarProductsStripContent) {
                config.getProducts().isNotEmpty()
            } else {
                block.blockConfiguration != null
            }
        }
    }

    /**
     * Example: [visible biographies with three entries, one empty; extras presenter without
     * extras; other block] becomes [two biographies, other block].
     */
    private fun flattenBlockList(blocks: List<ContentBlock>?): List<ContentBlock>? {
        return blocks?.flatMap { block ->
            when (block) {
                is BiographiesBlockPresenter -> {
                    if (block.isVisible) {
                        block.biographies.filter { it.hasItems() }
                    } else emptyList()
                }

                is ExtrasBlockPresenter -> {
                    if (block.hasExtras) {
                        block.sections.filter { it.hasTiles }
                    } else emptyList()
                }

                is FinancialPartnersSponsorsPresenter -> {
                    // Kept whole if it has either partners or sponsors.
                    if (block.hasPartners || block.hasSponsors) {
                        listOf(block)
                    } else emptyList()
                }

                else -> listOf(block)
            }
        }
    }

    /**
     * Filtering must run before mapping, because the mapper asserts a non-null configuration.
     */
    override fun fetch(navInfo: ProductPageNavigationInfo): Flow<DataState<List<ContentBlock>?>> {
        return productPageRepository.fetchPrograms(
            navInfo.body,
            navInfo.maxVersion,
            navInfo.minVersion,
        )
            .map { state ->
                DataState<List<ContentBlock>?>(
                    isLoading = state.isLoading,
                    data = state.data
                        ?.filter { block -> SimilarProductsBlockFilter.hasRenderableContent(block) }
                        ?.mapNotNull { block -> SimilarProductsBlockMapper().mapToBlock(block) }
                        ?.let { blocks -> flattenBlockList(blocks) }
                )
            }
            .retry()
    }
}
