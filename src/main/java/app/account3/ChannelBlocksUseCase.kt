/*
 * Turns a channel's schedule data into displayable content blocks. fetch maps the channel type to
 * a schedule channel, loads that schedule with USE_CACHE, and builds a block from each
 * configuration through the block factory, keeping the loading flag as emitted. A channel type
 * with no schedule channel never reaches the loader.
 */
package app.account3

import alerts.model.DataRequest.CacheMode
import app.blocks.BlockFactory
import app.data.ScheduleLoader
import app.product.similar.FetchSchedulePageBlockUseCase
import app.promo.model.ContentBlock
import com.tv5.common.models.ChannelType
import deferred.map
import deferred.filter
import deferred.flowOf
import deferred.retry
import flow.Flow
import state.DataState

class ChannelBlocksUseCase(
    private val repository: ScheduleLoader,
    private val presenterFactory: BlockFactory
) : FetchSchedulePageBlockUseCase {
    override fun fetch(
        channelType: ChannelType
    ): Flow<DataState<List<ContentBlock>?>> = loadBlocks(
        channelType = channelType,
        cacheMode = CacheMode.USE_CACHE
    )

    private fun loadBlocks(
        channelType: ChannelType,
        cacheMode: CacheMode,
    ): Flow<DataState<List<ContentBlock>?>> =
        channelType
            .toRepositoryType()
            ?.let { scheduleChannel ->
                repository
                    .loadSchedule(scheduleChannel, cacheMode)
                    .map { dataState ->
                        DataState<List<ContentBlock>?>(
                            isLoading = dataState.isLoading,
                            data = dataState.data
                                ?.filter { it.blockConfiguration != null }
                                ?.mapNotNull { block ->
                                    presenterFactory.createBlock(block.blockConfiguration!!)
                                }
                                ?.toList()
                        )
                    }
                    .retry()
            } ?: flowOf(DataState<List<ContentBlock>?>(false, emptyList()))
}
