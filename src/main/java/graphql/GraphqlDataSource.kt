package graphql

import alerts.model.CachingDataSource
import alerts.model.DataRequest
import execution.Executable
import http.HttpHeaderProvider

/**
 * Loads GraphqlDataRequests by sending their operation with the given headers, and caches the
 * decoded replies by key.
 */
class GraphqlDataSource(
    private val graphqlPublisherFactory: GraphqlPublisherFactory,
    private val httpHeaderProvider: HttpHeaderProvider
) : CachingDataSource() {
    override fun createFetchJob(request: DataRequest): Executable =
        graphqlPublisherFactory.createPublisher((request as GraphqlDataRequest).query, httpHeaderProvider)
}
