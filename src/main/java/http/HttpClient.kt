package http

import app.http.DefaultHttpRequestFactory
import cancellation.CancellableScope
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.exception.HttpResponseNoInternetConnectionException
import config.HttpConfig
import connectivity.NetworkType
import deferred.subscribeCancellable
import org.reactivestreams.Publisher

/**
 * The process-wide HTTP client. The application sets its config and its connectivity flow at
 * start; until then every request fails with DefaultHttpRequestFactory's message.
 */
class HttpClient private constructor() {
    var config: HttpConfig = HttpConfig(DefaultHttpRequestFactory())

    private var connectivity = CancellableScope()

    @Volatile
    private var networkType: NetworkType? = null

    /**
     * The device's connectivity. A request that fails to reach the server while it reports NONE
     * fails with HttpResponseNoInternetConnectionException.
     */
    var flow: Publisher<NetworkType>? = null
        set(value) {
            field = value
            connectivity.cancel()
            connectivity = CancellableScope()
            value?.subscribeCancellable(connectivity) { networkType = it }
        }

    fun execute(requestBuilder: RequestBuilder, cancellableManager: CancellableScope): HttpResponse =
        try {
            config.httpRequestFactory.request(requestBuilder).execute(cancellableManager)
        } catch (e: HttpResponseException) {
            throw e
        } catch (e: Exception) {
            throw if (networkType == NetworkType.NONE) HttpResponseNoInternetConnectionException(e) else e
        }

    companion object {
        val instance = HttpClient()
    }
}
