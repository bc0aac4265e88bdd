/*
 * Loads a product page by slug, season and episode through the data source and exposes only its
 * blocks. fetchCollectionPage builds a GraphQL request that always uses REFRESH_CACHE and converts
 * each load result to a source state. When the page is a ProductRedirect, it starts a new load for
 * the redirect's slug, season and episode instead of passing the result on. fetchPrograms shares
 * the final flow, casts each state's page, and keeps blocks only when the page is an ArtisanPage.
 */
package app.repository

import alerts.model.DataRequest
import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.ProgramRepository
import app.data.ProductPageQueryParam
import app.graphql.ProductPageQuery
import com.tv5.common.models.ArtisanPage
import com.tv5.common.models.DataResponse
import com.tv5.common.models.ProductPageResponse
import com.tv5.common.models.ProductRedirect
import com.tv5.common.models.blocks.Block
import deferred.Publishers
import deferred.flatMap
import deferred.map
import deferred.share
import graphql.GraphqlDataRequest
import flow.Flow
import storage.Counter

class CollectionPageRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : ProgramRepository {

    override fun fetchPrograms(collectionSlug: String, season: Int?, episode: Int?): Flow<DataSourceState<List<Block>?>> {
        return fetchCollectionPage(collectionSlug, season, episode)
            .share()
            .map { sourceState ->
                val response = sourceState.data as DataResponse<*>?
                val pageData = (response?.data as ProductPageResponse?)?.productPage

                // Any other page type, or a null response, yields null blocks with the same
                // loading flag.
                when (pageData) {
                    is ArtisanPage -> DataSourceState(sourceState.isLoading, pageData.blocks)
                    else -> DataSourceState(sourceState.isLoading, null)
                }
            }
    }

    private fun fetchCollectionPage(collectionSlug: String, season: Int?, episode: Int?): Flow<DataSourceState<Any?>> {
        // The cache key joins slug, season and episode with dashes, and a null season or episode
        // is written as null; slug a with season 2 and no episode gives a-2-null.
        val dataRequest = GraphqlDataRequest(
            query = ProductPageQuery(ProductPageQueryParam(collectionSlug, season, episode, deviceSizeService.isEmpty(), deviceSizeService.count)),
            key = "$collectionSlug-$season-$episode",
            cacheMode = DataRequest.CacheMode.REFRESH_CACHE
        )

        return dataSource.load(dataRequest)
            .map { it.toSourceState() }
            .flatMap { response ->
                val pageData = (response.data as DataResponse<*>?)?.data as ProductPageResponse?
                val productRedirect = pageData?.productPage as? ProductRedirect

                // A redirect page is replaced by the page it points to
                if (productRedirect != null) {
                    // Each redirect target is loaded under the same rules, so a chain of redirects
                    // is followed until a page that is not a redirect arrives.
                    this.fetchCollectionPage(
                        collectionSlug = productRedirect.rootProductSlug,
                        season = productRedirect.seasonNumber,
                        episode = productRedirect.episodeNumber
                    )
                } else {
                    Publishers.just(response)
                }
            }
    }
}
