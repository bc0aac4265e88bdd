/*
 * Plain exception whose optional message and cause both default to null.
 */
package com.dralanor.trikot.streams.reactive

class StreamsProcessorException(message: String? = null,
                                cause: Throwable? = null) : Exception(message, cause)
