/*
 * Signals a timeout by type alone; its message getter always returns null.
 */
package com.dralanor.trikot.streams.reactive

class StreamsTimeoutException : Exception() {
    override val message: String?
        get() = null
}
