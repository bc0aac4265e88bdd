/*
 * Wraps a failed HttpResponse, putting its status code in the exception message.
 */
package com.dralanor.trikot.http

import http.HttpResponse

class HttpResponseException(val httpResponse: HttpResponse) : Exception("HTTP error ${httpResponse.statusCode}")
