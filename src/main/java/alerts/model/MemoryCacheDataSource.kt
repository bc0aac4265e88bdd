/*
 * Keeps stored values in an in-memory map keyed by cacheableId, and the fetch job reads from that
 * map. This class passes no upstream, so every entry run goes straight to the fetch job.
 */
package alerts.model

import app.state.AtomicRefWrapper
import cancellation.CancellableScope
import execution.Executable
import execution.ExecutableTask

class MemoryCacheDataSource: CachingDataSource() {
    private val cache2 = AtomicRefWrapper<Map<Any, Any?>>(hashMapOf())
    /**
     * The map is copied and swapped in by compare-and-set, and the method recurses until the swap
     * wins.
     */
    override fun store(request: DataRequest, value: Any?) {
        val old = cache2.current()
        val new = old.toMutableMap()
        new[request.cacheableId] = value
        // Try again when another writer changed the cache meanwhile.
        if(!cache2.compareAndSet(old, new.toMap())){
            store(request, value)
        } else {
            // Re-running the entry makes its subscribers fetch the value just stored.
            invalidateEntry(request.cacheableId)
        }
    }

    override fun createFetchJob(request: DataRequest): Executable =
        object: ExecutableTask(){
            override fun perform(cancellableManager: CancellableScope) {
                // A missing key or a stored null value reaches fail with NoSuchElementException.
                cache2.current()[request.cacheableId]?.let { succeed(it) } ?: fail(NoSuchElementException())
            }
        }
}
