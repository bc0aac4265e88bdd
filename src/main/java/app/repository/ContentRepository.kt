package app.repository

import alerts.model.DataRequest
import alerts.model.DataSourceState
import app.data.ShareRepository
import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import deferred.map
import deferred.filter
import flow.Flow

/**
 * Subclasses supply fetch, and shareContent turns its raw states into lists of page blocks.
 */
abstract class ContentRepository : ShareRepository {
    abstract fun fetch(requestType: DataRequest.CacheMode): Flow<DataSourceState<Any>>

    private object PageListMapper : Function1<DataSourceState<Any>, DataSourceState<Any>> {
        override fun invoke(it: DataSourceState<Any>): DataSourceState<Any> {
            // A null response, null data or a missing page gives null data, and the loading flag
            // is kept.
            val pageResponse =
                (it.data as DataResponse?)?.data as ArtisanPageResponse?
            return DataSourceState(it.isLoading, pageResponse?.page?.blocks)
        }
    }

    override fun shareContent(
        requestType: DataRequest.CacheMode
    ): Flow<DataSourceState<Any>> {
        return fetch(requestType)
            .map(PageListMapper)
    }
}
