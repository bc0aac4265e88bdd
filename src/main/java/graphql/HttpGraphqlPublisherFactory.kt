/*
 * Each call builds a one-shot task. On execute, the task turns the operation's query text and
 * variables into a JSON body with Gson and waits for the header provider's first map. It then
 * sends a blocking POST through the shared HttpClient and decodes the reply with
 * kotlinx.serialization. The task's job scope covers both the header flow and the HTTP call, so
 * cancelling it stops whichever is running.
 */
package graphql

import app.graphql.BaseQuery
import cancellation.CancellableScope
import com.google.gson.Gson
import com.tv5.mobile.AppConfig
import deferred.subscribeCancellableWithError
import execution.Executable
import execution.ExecutableTask
import hm.TimeUtils
import http.HttpClient
import http.HttpHeaderProvider
import http.RequestBuilder
import http.readBody
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Posts each operation to the backend's GraphQL endpoint through HttpClient, with the headers of
 * the provider, and decodes the reply with the operation's serializer. A reply that carries
 * errors fails with GraphqlResponseException; an HTTP failure fails with its own exception.
 */
class HttpGraphqlPublisherFactory : GraphqlPublisherFactory {

    override fun createPublisher(request: BaseQuery<*>, httpHeaderProvider: HttpHeaderProvider, listener: TimeUtils?): Executable =
        object : ExecutableTask() {
            override fun perform(job: CancellableScope) {
                val body = Gson().toJson(mapOf("query" to request.getQuery(), "variables" to request.getVariables()))
                val requestBuilder = RequestBuilder(AppConfig.environment.graphqlUrl, "POST", body.toByteArray(), "application/json")
                // The flag makes sure only the first header map sends the request, even if the
                // provider's flow emits again later.
                val sent = AtomicBoolean()
                httpHeaderProvider.prepare(job, requestBuilder).subscribeCancellableWithError(job, { headers ->
                    if (sent.compareAndSet(false, true)) {
                        requestBuilder.headers.putAll(headers)
                        try {
                            // A reply with no body decodes as an empty string, which fails to
                            // parse and goes through the catch below like an HTTP failure.
                            succeed(decode(request, HttpClient.instance.execute(requestBuilder, job).readBody().orEmpty()))
                        } catch (e: Exception) {
                            // The provider hears of the failure before the task fails, and it
                            // receives the builder as it was sent, including the headers it added.
                            httpHeaderProvider.onError(requestBuilder, e)
                            fail(e)
                        }
                    }
                }, { fail(it) })
            }
        }

    /**
     * Errors take priority over data: a non-empty errors array throws even if data is also
     * present. An empty array or a missing key goes on to decoding. A top-level value that is not
     * an object throws here.
     */
    private fun decode(request: BaseQuery<*>, body: String): Any? {
        val reply = json.parseToJsonElement(body)
        val errors = reply.jsonObject["errors"]
        if (errors is JsonArray && errors.isNotEmpty()) throw GraphqlResponseException(errors.toString())
        return json.decodeFromJsonElement(request.serializer, reply)
    }

    private companion object {
        /**
         * This lets replies carry keys that the response models do not declare, without failing
         * the decode.
         */
        val json = Json { ignoreUnknownKeys = true }
    }
}
