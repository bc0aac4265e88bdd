package app.repository

import alerts.model.DataSource
import app.data.ChannelPageQueryParam
import app.graphql.ChannelPageQuery
import app.mapping2.mapFlow
import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import deferred.share
import storage.Counter
import flow.Flow
import requests.DataRequest

class ArtisanPageRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : app.data.SearchRepository {
    /**
     * There is no null check here: data that is not an ArtisanPageResponse throws
     * ClassCastException.
     */
    private object PageItemsMapper : Function1<DataResponse, List<*>> {
        override fun invoke(it: DataResponse): List<*> {
            val data = it.data as ArtisanPageResponse
            return data.page.blocks
        }
    }

    override fun search(slug: String): Flow<List<*>> {
        // The slug is both the page query argument and the request key, so each slug gets its own
        // request.
        return dataSource.request(
            DataRequest(ChannelPageQuery(ChannelPageQueryParam(slug, deviceSizeService.isEmpty, deviceSizeService.count)), slug)
        ).share().mapFlow(PageItemsMapper)
    }
}
