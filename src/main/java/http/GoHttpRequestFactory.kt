/*
 * Each RequestBuilder becomes a gohttp request only when execute is called. The URL, method,
 * headers and optional body are copied over, and a transformer keeps the raw status and bytes.
 * execute blocks until the result arrives, and a server error is rethrown as HttpResponseException
 * with the error's status and data.
 */
package http

import cancellation.CancellableScope
import com.dralanor.gohttp.GoRequest
import com.dralanor.gohttp.GoResponse
import com.dralanor.gohttp.exception.GoRequestServerException
import com.dralanor.gohttp.executor.ExecutorResponse
import com.dralanor.gohttp.transformer.Transformer
import com.dralanor.trikot.http.HttpResponseException

/**
 * Sends requests through gohttp's executor (OkHttp). An error status fails with
 * HttpResponseException carrying the status and the error body.
 */
class GoHttpRequestFactory : HttpRequestFactory {
    override fun request(requestBuilder: RequestBuilder): HttpRequest = object : HttpRequest {
        override fun execute(cancellableManager: CancellableScope): HttpResponse {
            // The method string must match a GoRequest.Method constant name exactly, including
            // case, or valueOf throws IllegalArgumentException.
            val goRequest = GoRequest.Builder()
                .setUrl(requestBuilder.url)
                .setMethod(GoRequest.Method.valueOf(requestBuilder.method))
                .setTransformer(BodyTransformer())
                .setClass(HttpResponse::class.java)
                .apply { requestBuilder.headers.forEach { (name, value) -> addHeader(name, value) } }
                .apply { requestBuilder.body?.let { setBody(it, requestBuilder.contentType) } }
                .create()
            // The cancel hook is registered before the call starts, so cancelling the scope while
            // get() is blocking aborts the exchange.
            cancellableManager.addBlock { goRequest.cancel() }
            // A null from execute is treated as a cancelled request and surfaces as
            // InterruptedException.
            return try {
                (goRequest.execute() ?: throw InterruptedException("request cancelled")).get() as HttpResponse
            } catch (e: GoRequestServerException) {
                throw HttpResponseException(HttpResponse(e.statusCode, e.data))
            }
        }
    }

    /**
     * Every executor response is wrapped unchanged, so its status and bytes reach the caller
     * without any decoding.
     */
    private class BodyTransformer : Transformer<HttpResponse> {
        override fun transform(executorResponse: ExecutorResponse, klass: Class<HttpResponse>): GoResponse<HttpResponse> =
            GoResponse(HttpResponse(executorResponse.statusCode, executorResponse.data))
    }
}
