package app.repository

import alerts.model.DataSource
import alerts.model.DataRequest
import alerts.model.DataSourceState
import alerts.model.DataState
import alerts.model.toSourceState
import app.data.HomePageQueryParam
import app.data.HomepageRepositoryContract
import app.graphql.PageQuery
import deferred.map
import deferred.filter
import deferred.share
import storage.Counter
import flow.Flow
import requests.DataRequest

class HomepageRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ContentRepository(), HomepageRepositoryContract {
    private object ApiResultMapper : Function1<DataState, DataSourceState<Any>> {
        override fun invoke(it: DataState): DataSourceState<Any> {
            return it.toSourceState()
        }
    }

    /**
     * The caller picks the cache mode. The key stays Homepage whatever the device size values are.
     */
    override fun fetch(requestType: DataRequest.CacheMode): Flow<DataSourceState<Any>> {
        return dataSource
            .request(
                DataRequest(
                    PageQuery(
                        HomePageQueryParam(
                            deviceSizeService.isEmpty,
                            deviceSizeService.count
                        )
                    ), "Homepage", cacheMode = requestType
                )
            )
            .map(ApiResultMapper)
            .share()
    }
}
