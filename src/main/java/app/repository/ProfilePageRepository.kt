/*
 * Loads the single profile page through the data source with the caller's cache mode, converts
 * each load result to a source state, and shares the flow. Every request carries the same fixed
 * key, so requests differ only in cache mode and counter values.
 */
package app.repository

import alerts.model.DataRequest
import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.ProfilePageQueryParam
import app.data.ShareRepositoryContract
import app.graphql.ProfilePageQuery
import deferred.map
import deferred.share
import graphql.GraphqlDataRequest
import flow.Flow
import storage.Counter

class ProfilePageRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ContentRepository(), ShareRepositoryContract {

    override fun fetch(requestType: DataRequest.CacheMode): Flow<DataSourceState<Any?>> {
        return loadProfilePage(requestType)
            .share()
    }

    private fun loadProfilePage(requestType: DataRequest.CacheMode): Flow<DataSourceState<Any?>> {
        val dataRequest = GraphqlDataRequest(
            query = ProfilePageQuery(ProfilePageQueryParam(deviceSizeService.isEmpty(), deviceSizeService.count)),
            key = PAGE_ID,
            cacheMode = requestType
        )

        return dataSource
            .load(dataRequest)
            .map { it.toSourceState() }
    }

    private companion object {
        /**
         * Fixed request key used for every profile page load.
         */
        const val PAGE_ID = "ProfilePage"
    }
}
