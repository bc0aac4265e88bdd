/*
 * Reduces schedule block lists to at most one ProductDeepLinkBuilder. The lists are fetched either
 * by product id or by a collection slug with an optional start rank and limit. Both entry points
 * share mapToState, which maps each DataSourceState through the state mapper. The mapper keeps the
 * first video-player block, wraps its product in a builder and carries the loading flag.
 */
package app.account3

import alerts.model.DataSourceState
import app.data.ScheduleRepository
import app.deeplink.ProductDeepLinkBuilder
import flow.Flow
import app.product.similar.VideoPlayerPageContract
import com.tv5.common.models.blocks.ArtisanBlocksVideoPlayerContent
import com.tv5.common.models.blocks.Block
import deferred.map
import deferred.filter
import deferred.retry
import state.DataState

class VideoPlayerPageUseCase(
    private val videoPlayerPageRepository: ScheduleRepository
) : VideoPlayerPageContract {

    override fun loadScheduleDetails(productId: String): Flow<DataState<ProductDeepLinkBuilder?>> {
        return mapToState(videoPlayerPageRepository.fetchScheduleDetails(productId))
    }

    override fun loadSchedulePage(
        collectionSlug: String,
        startRank: Int?,
        limit: Int?
    ): Flow<DataState<ProductDeepLinkBuilder?>> {
        // startRank and limit are passed on as given, nulls included.
        return mapToState(
            videoPlayerPageRepository.fetchSchedulePage(
                collectionSlug,
                startRank,
                limit
            )
        )
    }

    private fun mapToState(
        flow: Flow<DataSourceState<List<Block>?>>
    ): Flow<DataState<ProductDeepLinkBuilder?>> =
        flow
            .map(VideoPlayerStateMapper::toState)
            .retry()


    private object VideoPlayerStateMapper {
        fun toState(state: DataSourceState<List<Block>?>): DataState<ProductDeepLinkBuilder?> {
            val isLoading = state.isLoading
            val blocks = state.data

            // The sequence is lazy, so only blocks up to the first video-player one are filtered
            // and mapped. No match or null data gives a null builder.
            val firstBlock = blocks?.asSequence()
                ?.filter(VideoPlayerBlockFilter::isVideoPlayerBlock)
                ?.map(VideoPlayerBlockMapper::toVideoPlayerItem)
                ?.firstOrNull()
            return DataState(isLoading, firstBlock)
        }
    }

    private object VideoPlayerBlockFilter {
        fun isVideoPlayerBlock(block: Block): Boolean {
            return block.blockConfiguration is ArtisanBlocksVideoPlayerContent
        }
    }

    private object VideoPlayerBlockMapper {
        fun toVideoPlayerItem(block: Block): ProductDeepLinkBuilder? {
            // The cast holds because toVideoPlayerItem receives only blocks that passed
            // isVideoPlayerBlock.
            return with(block.blockConfiguration as ArtisanBlocksVideoPlayerContent) {
                ProductDeepLinkBuilder(product = product)
            }
        }
    }
}
