/*
 * Runs a search page GraphQL query for the given terms and reduces the result to the search page's
 * blocks, with the caller choosing the cache mode.
 */
package app.repository

import alerts.model.DataRequest
import alerts.model.DataSource
import alerts.model.DataSourceState
import com.tv5.common.models.blocks.Block
import alerts.model.toSourceState
import app.data.ProgramFetcher
import app.data.SearchPageQueryParam
import app.graphql.SearchPageQuery
import com.tv5.common.models.DataResponse
import com.tv5.common.models.SearchPageResponse
import deferred.map
import storage.Counter
import graphql.GraphqlDataRequest
import flow.Flow

class SearchRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ProgramFetcher {
    override fun fetchPrograms(
        searchTerms: String,
        requestType: DataRequest.CacheMode
    ): Flow<DataSourceState<List<Block>?>> {
        // isLargeScreen and maxWidth are taken from the Counter's isEmpty() and count at call
        // time.
        val params = SearchPageQueryParam(
            keywords = searchTerms,
            isLargeScreen = deviceSizeService.isEmpty(),
            maxWidth = deviceSizeService.count
        )
        // The key is the raw search terms, so identical terms map to the same cache entry.
        return dataSource.load(
            GraphqlDataRequest(
                query = SearchPageQuery(params),
                key = searchTerms,
                cacheMode = requestType
            )
        ).map { it.toSourceState() }.map {
            // Unlike the page fetches, the source state's error is carried through. A mismatched
            // response type yields null blocks.
            DataSourceState(it.isLoading,
                (it.data as? DataResponse<*>)?.data?.let { data ->
                    (data as? SearchPageResponse)?.searchPage?.blocks
                }, it.error)
        }
    }
}
