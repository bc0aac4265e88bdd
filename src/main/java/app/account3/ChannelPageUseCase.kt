/*
 * Loads a channel page by searching a path built from the page name, then turns each returned
 * block into a ContentBlock through the block factory. The block context is built once per load
 * from the channel page type and the channel type parsed from that same page name, and every block
 * shares it. Blocks without content are dropped first, and any block for which the factory returns
 * null is skipped.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.SearchRepository
import flow.Flow
import app.graphql.model.ChannelContentFactory
import app.graphql.model.PageTypes.INSTANCE as PageTypes
import app.mapping2.mapFlow
import app.model.content.ChannelTypeParser
import app.navigation.ChannelPageNavigationInfo
import app.product.similar.ChannelPageUseCase as ChannelPageContract
import com.tv5.common.models.blocks.ArtisanBlocksStripContent
import com.tv5.common.models.blocks.Block
import deferred.retry
import app.promo.model.ContentBlock
import alerts.model.DataState

class ChannelPageUseCase(
    private val channelPageRepository: SearchRepository,
    private val presenterFactory: BlockFactory
) : ChannelPageContract {

    override fun load(channelPageNavigationInfo: ChannelPageNavigationInfo): Flow<DataState<List<ContentBlock>>> {
        val channelsPageContent = ChannelContentFactory.create(
            PageTypes.channelPage.name,
            ChannelTypeParser.channelTypeFromSlug(channelPageNavigationInfo.pageName)
        )
        // The search path uses the page name, as does the context above.
        return channelPageRepository.search(
            "/chaines/${channelPageNavigationInfo.pageName}"
        )
            .mapFlow {
                // The !! is reached only after hasContent, which returns false for a null
                // configuration.
                it.asSequence()
                    .filter { block -> ContentBlockFilter.hasContent(block) }
                    .mapNotNull { block ->
                        presenterFactory.createBlock(
                            block.blockConfiguration!!,
                            channelsPageContent
                        )
                    }
                    .toList()
            }
            .retry()
    }

    private object ContentBlockFilter {
        /**
         * Strip contents with an empty product set are dropped; any other block passes only when
         * its configuration is non-null.
         */
        fun hasContent(block: Block): Boolean {
            return when (val content = block.blockConfiguration) {
                is ArtisanBlocksStripContent -> content.productSet.getItems().isNotEmpty()
                else -> block.blockConfiguration != null
            }
        }
    }
}
