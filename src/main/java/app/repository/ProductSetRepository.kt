/*
 * Loads a product set page by slug and optional channel slug, then reduces each load state to the
 * page's blocks while keeping the loading flag. The request key is the two slugs joined by a dash,
 * with a null channel slug written as null. No cache mode is passed, so the request's default
 * cache mode applies.
 */
package app.repository

import alerts.model.DataSource
import alerts.model.DataSourceState
import alerts.model.toSourceState
import app.data.CategoryRepository
import app.data.ProductSetQueryParam
import app.graphql.ProductSetPageQuery
import com.tv5.common.models.DataResponse
import com.tv5.common.models.ProductSetResponse
import com.tv5.common.models.blocks.Block
import deferred.map
import deferred.share
import graphql.GraphqlDataRequest
import flow.Flow
import storage.Counter

/*
 * ProductSetRepository queries the Product Set using the product set slug
 */
class ProductSetRepository(
    private val dataSource: DataSource,
    private val deviceSizeService: Counter
) : CategoryRepository {

    override fun fetchCategory(productSetSlug: String, channelSlug: String?): Flow<DataSourceState<List<Block>?>> {
        val dataRequest = GraphqlDataRequest(
            query = ProductSetPageQuery(ProductSetQueryParam(productSetSlug, channelSlug, deviceSizeService.isEmpty(), deviceSizeService.count)),
            key = "$productSetSlug-$channelSlug"
        )

        return dataSource
            .load(dataRequest)
            .share()
            .map { it.toSourceState() }
            .map {
                // A null at any step, from the response through the set page, leaves the blocks
                // null and does not fail.
                val response = it.data as DataResponse<*>?
                val pageData = response?.data as ProductSetResponse?
                val productSetData = pageData?.productSetPage
                DataSourceState(it.isLoading, productSetData?.blocks)
            }
    }
}
