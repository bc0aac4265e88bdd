/*
 * Builds the content blocks of a product-set theme page. It fetches the category by page slug and
 * channel slug. It drops blocks without a configuration and converts the rest through the block
 * factory, passing a channel content that pairs the productSet page type with the channel type
 * parsed from the channel slug.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.CategoryRepository
import app.graphql.model.ChannelContent
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.model.content.ChannelTypeParser
import app.navigation.ThemePageNavigationInfo
import app.product.similar.FetchThemePageUseCase
import app.promo.model.ContentBlock
import deferred.map
import deferred.filter
import deferred.retry
import flow.Flow
import state.DataState

internal class ProductSetUseCase(
    private val productSetRepository: CategoryRepository,
    private val presenterFactory: BlockFactory,
) : FetchThemePageUseCase {
    override fun execute(
        navInfo: ThemePageNavigationInfo
    ): Flow<DataState<List<ContentBlock>?>> {
        // Built once per execute call and shared by every block created from every emission.
        val channelContent = ChannelContent(
            PageTypes.productSet.name,
            ChannelTypeParser.instance.channelTypeFromSlug(navInfo.channelSlug)
        )
        return productSetRepository.fetchCategory(navInfo.slug, navInfo.channelSlug)
            .map { dataState ->
                dataState.data?.asSequence()?.filter { block ->
                    block.blockConfiguration != null
                }?.mapNotNull { block ->
                    presenterFactory.createBlock(block.blockConfiguration!!, channelContent)
                }?.toList().let { productSetPromotionBlock: List<ContentBlock>? ->
                    DataState<List<ContentBlock>?>(
                        isLoading = dataState.isLoading,
                        data = productSetPromotionBlock
                    )
                }
            }.retry()
    }
}
