/*
 * Tests the caching data sources. Each load yields pending and then success or error, and a second
 * load of the same cacheable id returns the same publisher without fetching again. An invalidation
 * signal or a REFRESH_CACHE request fetches again, and the pending state keeps the last value.
 * CountingSource answers each fetch with its running fetch count, so every success shows which
 * fetch produced it. States go into blocking queues so the test can wait up to five seconds for
 * each one.
 */
package alerts.model

import cancellation.CancellableScope
import deferred.Publishers
import deferred.subscribeCancellable
import execution.Executable
import execution.ExecutableTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CachingDataSourceTest {

    /**
     * Every Request has the cacheable id "page", so all loads in a test share one cache entry;
     * only the cache mode differs between them.
     */
    private class Request(override val cacheMode: DataRequest.CacheMode = DataRequest.CacheMode.USE_CACHE) : DataRequest {
        override val cacheableId: Any = "page"
    }

    /** Each fetch answers with how many fetches ran so far. */
    private class CountingSource : CachingDataSource() {
        /**
         * incrementAndGet makes the first fetch succeed with 1, the second with 2 and the third
         * with 3, which are the values the assertions expect in that order.
         */
        val fetches = AtomicInteger()
        override fun createFetchJob(request: DataRequest): Executable = object : ExecutableTask() {
            override fun perform(job: CancellableScope) {
                succeed(fetches.incrementAndGet())
            }
        }
    }

    /**
     * Returns null when no state arrives within five seconds, so a missing state fails the
     * following assertEquals instead of blocking the test.
     */
    private fun LinkedBlockingQueue<DataState<Any?>>.next(): DataState<Any?>? = poll(5, TimeUnit.SECONDS)

    @Test
    fun servesFromCacheAndRefreshesWhenInvalidated() {
        val master = CountingSource()
        // Starts false; setting it to true further down is what makes the InvalidatingDataSource
        // fetch again.
        val invalidations = Publishers.just(false)
        val source = InvalidatingDataSource(master, invalidations)
        val states = LinkedBlockingQueue<DataState<Any?>>()

        val publisher = source.load(Request())
        publisher.subscribeCancellable(CancellableScope()) { states.add(it) }
        assertEquals(DataState.pending<Any?>(), states.next())
        assertEquals(DataState.success<Any?>(1), states.next())

        // A second load of the same id is served by the same cached entry, without a fetch.
        val late = LinkedBlockingQueue<DataState<Any?>>()
        // assertSame checks that the publisher object itself is reused, not just an equal one.
        assertSame(publisher, source.load(Request()))
        source.load(Request()).subscribeCancellable(CancellableScope()) { late.add(it) }
        assertEquals(DataState.success<Any?>(1), late.next())
        assertEquals(1, master.fetches.get())

        // Invalidation keeps the old value visible as pending while it fetches again.
        invalidations.setValue(true)
        assertEquals(DataState.pending<Any?>(1), states.next())
        assertEquals(DataState.success<Any?>(2), states.next())

        // A REFRESH_CACHE load of the same id fetches again with no invalidation, and the first
        // subscriber sees pending(2) then success(3) because it holds the shared publisher.
        source.load(Request(DataRequest.CacheMode.REFRESH_CACHE))
        assertEquals(DataState.pending<Any?>(2), states.next())
        assertEquals(DataState.success<Any?>(3), states.next())
        // No fourth state arrives within 200 ms, so the invalidation signal staying true does not
        // trigger further fetches.
        assertNull(states.poll(200, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aFailedFetchBecomesAnErrorState() {
        val states = LinkedBlockingQueue<DataState<Any?>>()
        // A new MemoryCacheDataSource answers this request with pending and then an Error whose
        // cause is a NoSuchElementException.
        MemoryCacheDataSource().load(Request()).subscribeCancellable(CancellableScope()) { states.add(it) }
        assertEquals(DataState.pending<Any?>(), states.next())
        val error = states.next()
        // The message prints the state actually received when the check fails.
        assertTrue("$error", error is DataState.Error && error.error is NoSuchElementException)
    }
}
