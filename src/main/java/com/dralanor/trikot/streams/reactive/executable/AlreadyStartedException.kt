package com.dralanor.trikot.streams.reactive.executable

/**
 * Thrown when a one-shot job is executed a second time.
 */
class AlreadyStartedException : IllegalStateException("This job was already started")
