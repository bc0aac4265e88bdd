package http

/**
 * A response as received: its status code and its body bytes.
 */
class HttpResponse(val statusCode: Int, val body: ByteArray?)

/**
 * The body as UTF-8 text, or null when the response has none.
 */
fun HttpResponse.readBody(): String? = body?.toString(Charsets.UTF_8)
