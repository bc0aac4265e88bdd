/*
 * Loads the blocks of the video player page by fetching the schedule for the navigation info's
 * version. Each configured block is converted through the block factory. Blocks with no
 * configuration, or for which the factory returns null, are left out. Null data stays null and the
 * loading flag is copied.
 */
package app.account3

import app.blocks.BlockFactory
import app.data.ScheduleRepository
import app.navigation.VideoNavigationInfo
import app.promo.model.ContentBlock
import deferred.map
import deferred.filter
import deferred.retry
import flow.Flow
import state.DataState

class VideoPlayerPageUseCase2(
    private val videoPlayerPageRepository: ScheduleRepository,
    private val presenterFactory: BlockFactory
) {
    fun getVideoPlayerPage(
        videoNavigationInfo: VideoNavigationInfo
    ): Flow<DataState<List<ContentBlock>?>> =
        videoPlayerPageRepository.fetchSchedule(videoNavigationInfo.version)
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
                        ?.toList()
                )
            }
            .retry()
}
