/*
 * Wraps another GraphqlPublisherFactory so that each request becomes a RequestPublisher, which
 * does nothing until execute is called. Execution creates the inner publisher, registers it in a
 * cancellable scope, runs it, and forwards its result or error into a subject that subscribers
 * read. Failures are also printed with the request class and stack trace and, for HTTP errors, the
 * status code and body. cancel cancels the scope, which reaches the inner publisher.
 */
package app.di

import app.graphql.BaseQuery
import cancellation.CancellableScope
import com.dralanor.trikot.http.HttpResponseException
import deferred.Publishers
import deferred.subscribeCancellableWithError
import execution.Executable
import hm.TimeUtils
import org.reactivestreams.Subscriber
import graphql.GraphqlPublisherFactory
import http.HttpHeaderProvider
import http.readBody

class GraphqlRequestPublisherFactory(private val graphqlPublisherFactory: GraphqlPublisherFactory) :
    GraphqlPublisherFactory {

    override fun createPublisher(
        request: BaseQuery<*>,
        httpHeaderProvider: HttpHeaderProvider,
        listener: TimeUtils?
    ): Executable {
        return RequestPublisher(graphqlPublisherFactory, request, httpHeaderProvider, listener)
    }

    private class RequestPublisher(
        private val graphqlPublisherFactory: GraphqlPublisherFactory,
        private val request: BaseQuery<*>,
        private val httpHeaderProvider: HttpHeaderProvider,
        private val listener: TimeUtils?
    ) : Executable {
        /**
         * Subscribers attach to this subject rather than to the inner publisher; it only receives
         * what runRequest forwards.
         */
        private val resultSubject = Publishers.justWithDefault<Any?>()
        private val subscription = CancellableScope()
        override fun subscribe(s: Subscriber<in Any?>) {
            resultSubject.subscribe(s)
        }

        override fun cancel() {
            subscription.cancel()
        }

        override fun execute() {
            // Each execute call creates a further inner publisher in the same scope, so one cancel
            // stops all of them.
            runRequest(subscription)
        }

        private fun runRequest(scope: CancellableScope) {
            val requestPublisher =
                graphqlPublisherFactory.createPublisher(request, httpHeaderProvider, listener)
            // The inner publisher is added to the scope before it runs, so a cancel during
            // execution can reach it.
            scope.add(requestPublisher)
            requestPublisher.execute()

            requestPublisher.subscribeCancellableWithError(scope, {
                // The value is set before complete is called, so completion follows the delivered
                // result.
                resultSubject.value = it
                resultSubject.complete()
            }, { error ->

                var errorMessage = "Network error executing ${request::class.simpleName}\n${
                    error.stackTraceToString()
                }"
                if (error is HttpResponseException) {
                    val statusCode = error.httpResponse.statusCode
                    // A body that reads as null is printed as the text "null".
                    val body = error.httpResponse.readBody() ?: "null"
                    errorMessage += "\n========\nStatus code: $statusCode\nBody:\n========\n" + body + "\n========"
                }
                println(errorMessage)


                // The original error, not the printed message, is what reaches subscribers.
                resultSubject.completeExceptionally(error)
            })
        }
    }
}
