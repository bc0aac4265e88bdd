/*
 * Loads a schedule page for a channel's page slug and reduces it to the page's blocks.
 * loadSchedulePage builds the request with the caller's cache mode, converts each load result to a
 * source state and shares it. loadSchedule shares that flow again and maps each state to its
 * blocks, keeping the loading flag.
 */
package app.repository

import alerts.model.DataRequest
import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.ScheduleLoader
import app.data.SchedulePageQueryParam
import app.graphql.SchedulePageQuery
import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import com.tv5.common.models.blocks.Block
import deferred.map
import deferred.share
import graphql.GraphqlDataRequest
import flow.Flow
import storage.Counter

class ScheduleRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ScheduleLoader {

    private fun loadSchedulePage(pageSlug: String, requestType: DataRequest.CacheMode): Flow<DataSourceState<Any?>> {
        // The key is the slug with Schedule- in front, so slug main gives Schedule-main.
        val dataRequest = GraphqlDataRequest(
            query = SchedulePageQuery(SchedulePageQueryParam(pageSlug, deviceSizeService.isEmpty(), deviceSizeService.count)),
            key = "Schedule-$pageSlug",
            cacheMode = requestType
        )

        return dataSource
            .load(dataRequest)
            .map { it.toSourceState() }
            .share()
    }

    override fun loadSchedule(channel: ScheduleLoader.ScheduleChannel, requestType: DataRequest.CacheMode): Flow<DataSourceState<List<Block>?>> {
        return loadSchedulePage(channel.pageSlug, requestType)
            .share()
            .map {
                // A null response or page gives null blocks instead of an error.
                val response = it.data as DataResponse<*>?
                val pageResponse = response?.data as ArtisanPageResponse?
                DataSourceState(it.isLoading, pageResponse?.page?.blocks)
            }
    }
}
