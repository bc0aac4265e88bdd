package app.http

import ae.e_2
import ae.f_2
import ae.i_2

class DefaultHttpRequestFactory : f_2 {
    override fun a(requestBuilder: i_2): e_2 {
        // Always throws, so a real factory must be configured before any request is sent.
        TODO("HTTPConfiguration.httpRequestFactory must be set before sending request. See: https://github.com/dralanor/trikot.http/blob/master/README.md")
    }
}
