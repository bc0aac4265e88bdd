package http

import cancellation.CancellableScope

/**
 * One HTTP exchange. execute blocks until the response is read; cancelling the scope aborts it.
 * A status of 400 or more fails with HttpResponseException.
 */
interface HttpRequest {
    fun execute(cancellableManager: CancellableScope): HttpResponse
}
