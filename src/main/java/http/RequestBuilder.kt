package http

/**
 * What an HTTP request sends. The caller fills it, header providers may add to it, and the
 * configured HttpRequestFactory turns it into an HttpRequest.
 */
class RequestBuilder(
    val url: String,
    val method: String = "GET",
    val body: ByteArray? = null,
    val contentType: String? = null,
) {
    val headers: MutableMap<String, String> = linkedMapOf()
}
