/*
 * Wraps a source throwable as its cause; the message becomes that throwable's toString().
 */
package com.dralanor.trikot.http.exception

class HttpResponseNoInternetConnectionException(source: Throwable): Exception(source)
