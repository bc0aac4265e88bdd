/*
 * Sealed base, so a when over it can cover every subclass in its package and module.
 */
package com.dralanor.trikot.streams.reactive.promise

sealed class PromiseException : Exception()
