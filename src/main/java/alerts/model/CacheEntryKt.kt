/*
 * Pairs a cache entry's executing subject, re-run to refresh it, with the publisher that
 * subscribers read.
 */
package alerts.model

import deferred.ExecutingSubject
import org.reactivestreams.Publisher

typealias CacheEntry = Pair<ExecutingSubject<DataState<Any?>>, Publisher<DataState<Any?>>>

fun CacheEntry.getEntryState(): ExecutingSubject<DataState<Any?>> = first

fun CacheEntry.getEntryPublisher(): Publisher<DataState<Any?>> = second
