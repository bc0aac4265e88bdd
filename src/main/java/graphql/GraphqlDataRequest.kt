package graphql

import alerts.model.DataRequest
import app.graphql.BaseQuery

/**
 * A GraphQL operation loaded through a data source and cached under key.
 */
class GraphqlDataRequest(
    val query: BaseQuery<*>,
    val key: String,
    override val cacheMode: DataRequest.CacheMode = DataRequest.CacheMode.USE_CACHE,
) : DataRequest {
    override val cacheableId: Any
        get() = key
}
