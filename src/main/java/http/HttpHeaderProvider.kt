package http

import cancellation.CancellableScope
import deferred.Publishers
import flow.Flow

/**
 * Supplies the headers a request is sent with, and hears of the requests that failed.
 */
interface HttpHeaderProvider {
    /**
     * The request is sent with the first map this flow emits.
     */
    fun prepare(cancellableManager: CancellableScope, requestBuilder: RequestBuilder): Flow<Map<String, String>>

    fun onError(requestBuilder: RequestBuilder, error: Throwable)
}

/**
 * Adds no header: for requests that need no authentication.
 */
object NoHeaders : HttpHeaderProvider {
    override fun prepare(cancellableManager: CancellableScope, requestBuilder: RequestBuilder): Flow<Map<String, String>> =
        Publishers.completedDeferred(emptyMap())

    override fun onError(requestBuilder: RequestBuilder, error: Throwable) {}
}
