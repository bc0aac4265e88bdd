package config

import http.GoHttpRequestFactory
import http.HttpRequestFactory

/**
 * How the app sends HTTP requests: by default through the gohttp executor (OkHttp).
 */
class HttpConfig(val httpRequestFactory: HttpRequestFactory = GoHttpRequestFactory())
