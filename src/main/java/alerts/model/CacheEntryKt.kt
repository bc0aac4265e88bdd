package alerts.model

import deferred.ExecutingSubject
import reactive.Publisher

/**
 * The first item is re-executed on invalidation; the second is what load returns.
 */
typealias CacheEntry = Pair<ExecutingSubject, Publisher<DataState>>

fun CacheEntry.getEntryState(): ExecutingSubject = first

fun CacheEntry.getEntryPublisher(): Publisher<DataState> = second
