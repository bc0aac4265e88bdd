package app.http

import http.HttpRequest
import http.HttpRequestFactory
import http.RequestBuilder

class DefaultHttpRequestFactory : HttpRequestFactory {
    override fun request(requestBuilder: RequestBuilder): HttpRequest {
        // Always throws, so a real factory must be configured before any request is sent.
        TODO("HTTPConfiguration.httpRequestFactory must be set before sending request. See: https://github.com/dralanor/trikot.http/blob/master/README.md")
    }
}
