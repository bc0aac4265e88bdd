package http

/**
 * Builds the request that carries out a RequestBuilder; HttpConfig says which factory the app uses.
 */
interface HttpRequestFactory {
    fun request(requestBuilder: RequestBuilder): HttpRequest
}
