/*
 * Loads video player page blocks from a DataSource through three GraphQL queries: by product with
 * screen parameters, by collection slug with paging, and by product id. Each result is converted
 * with toSourceState and passed through share(). It is then reduced to a DataSourceState holding
 * the loading flag and the page's block list.
 */
package app.repository

import alerts.model.DataRequest
import alerts.model.DataSource
import alerts.model.DataSourceState
import com.tv5.common.models.blocks.Block
import alerts.model.toSourceState
import app.data.ScheduleRepository
import app.graphql.ExtraVideoPlayerPageQuery
import app.graphql.VideoPlayerPageByIdQuery
import app.graphql.VideoPlayerPageBySlugQuery
import app.data.ExtraVideoPlayerPageQueryParam
import com.tv5.common.models.DataResponse
import com.tv5.common.models.VideoPlayerPageResponse
import deferred.map
import deferred.share
import storage.Counter
import graphql.GraphqlDataRequest
import flow.Flow

class ProductRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ScheduleRepository {
    override fun fetchSchedule(productId: String): Flow<DataSourceState<List<Block>?>> {
        // The Counter's isEmpty() and count fill the query's second and third parameters, read at
        // the moment of the call.
        val params = ExtraVideoPlayerPageQueryParam(
            productId,
            deviceSizeService.isEmpty(),
            deviceSizeService.count
        )
        // The cache key is the bare productId and no cache mode is given, unlike the other two
        // fetches.
        return dataSource.load(
            GraphqlDataRequest(
                ExtraVideoPlayerPageQuery(params),
                productId
            )
        ).map { it.toSourceState() }.share()
            .map {
                // Only the loading flag and blocks are kept, and the source state's error is not
                // passed on. A response that is not a DataResponse, or whose data is not a
                // VideoPlayerPageResponse, gives null data.
                DataSourceState(
                    it.isLoading,
                    (it.data as? DataResponse<*>)?.data?.let { data ->
                        (data as? VideoPlayerPageResponse)?.videoPlayerPage?.blocks
                    }
                )
            }
    }

    override fun fetchSchedulePage(
        collectionSlug: String,
        offset: Int?,
        limit: Int?
    ): Flow<DataSourceState<List<Block>?>> {
        // The key is built from every argument, so slug "news" with offset 0 and limit null gives
        // "without-video-news-0-null". REFRESH_CACHE is requested for this page.
        return dataSource.load(
            GraphqlDataRequest(
                VideoPlayerPageBySlugQuery(
                    collectionSlug,
                    offset,
                    limit
                ),
                "without-video-${collectionSlug}-${offset}-${limit}",
                cacheMode = DataRequest.CacheMode.REFRESH_CACHE
            )
        ).map { it.toSourceState() }.share()
            .map {
                DataSourceState(
                    it.isLoading,
                    (it.data as? DataResponse<*>)?.data?.let { data ->
                        (data as? VideoPlayerPageResponse)?.videoPlayerPage?.blocks
                    }
                )
            }
    }

    override fun fetchScheduleDetails(productId: String): Flow<DataSourceState<List<Block>?>> {
        // Keyed as "without-video-" plus the id, which keeps it apart from fetchSchedule's bare-id
        // key for the same product.
        return dataSource.load(
            GraphqlDataRequest(
                VideoPlayerPageByIdQuery(
                    productId
                ),
                "without-video-${productId}",
                cacheMode = DataRequest.CacheMode.REFRESH_CACHE
            )
        ).map { it.toSourceState() }.share()
            .map {
                // Same reduction as the other fetches: loading flag and blocks only, with null
                // blocks on any type mismatch.
                DataSourceState(
                    it.isLoading,
                    (it.data as? DataResponse<*>)?.data?.let { data ->
                        (data as? VideoPlayerPageResponse)?.videoPlayerPage?.blocks
                    }
                )
            }
    }
}
