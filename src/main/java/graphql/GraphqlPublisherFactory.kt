package graphql

import app.graphql.BaseQuery
import execution.Executable
import hm.TimeUtils
import http.HttpHeaderProvider
import http.NoHeaders

/**
 * Makes the job that sends one GraphQL operation. The job starts on execute() and publishes the
 * decoded reply (the operation's serializer type), or fails.
 */
interface GraphqlPublisherFactory {
    fun createPublisher(
        request: BaseQuery<*>,
        httpHeaderProvider: HttpHeaderProvider = NoHeaders,
        listener: TimeUtils? = null
    ): Executable
}
