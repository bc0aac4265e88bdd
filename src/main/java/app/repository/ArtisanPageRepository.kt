/*
 * Loads a channel page by slug through GraphQL and emits its blocks. The query carries the slug
 * together with isEmpty and count from the injected Counter. The slug also serves as the request
 * key, and the shared result is mapped by PageItemsMapper.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataState
import app.data.ChannelPageQueryParam
import app.graphql.ChannelPageQuery
import app.mapping2.mapFlow
import com.tv5.common.models.ArtisanPageResponse
import com.tv5.common.models.DataResponse
import com.tv5.common.models.blocks.Block
import deferred.share
import storage.Counter
import flow.Flow
import graphql.GraphqlDataRequest

class ArtisanPageRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : app.data.SearchRepository {
    private object PageItemsMapper : Function1<Any?, List<Block>> {
        override fun invoke(it: Any?): List<Block> {
            // Expects a DataResponse wrapping an ArtisanPageResponse; a null or other payload
            // fails the cast.
            val data = (it as DataResponse<*>).data as ArtisanPageResponse
            return data.page.blocks
        }
    }

    override fun search(slug: String): Flow<DataState<List<Block>>> {
        return dataSource.load(
            GraphqlDataRequest(ChannelPageQuery(ChannelPageQueryParam(slug, deviceSizeService.isEmpty, deviceSizeService.count)), slug)
        ).share().mapFlow(PageItemsMapper)
    }
}
