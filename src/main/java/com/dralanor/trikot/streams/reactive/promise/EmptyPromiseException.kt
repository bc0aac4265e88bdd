/*
 * Singleton member of the sealed PromiseException hierarchy, so callers can compare it by
 * identity.
 */
package com.dralanor.trikot.streams.reactive.promise

object EmptyPromiseException : PromiseException()
