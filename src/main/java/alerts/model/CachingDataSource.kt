/*
 * Keeps one entry per request cacheableId in a map that is replaced whole by compare-and-set, so
 * loads for the same id share an entry. load hands out that entry's publisher, and refresh
 * requests, invalidateAll and invalidateEntry re-execute entries. An entry's block reads upstream
 * when there is one and the run is not forced, and fetches through the subclass's job otherwise or
 * when upstream reports an error.
 */
package alerts.model

import app.graphql.registry.BlockRegistries
import app.state.AtomicRefWrapper
import cancellation.CancellableScope
import deferred.ExecutingSubject
import deferred.Publishers
import deferred.map
import deferred.observeOn
import deferred.onErrorReturn
import deferred.retry
import deferred.skipDuplicates
import deferred.subscribeOn
import deferred.switchMap
import execution.Executable
import org.reactivestreams.Publisher

abstract class CachingDataSource(
    private val upstream: DataSource? = null
): DataSource {
    private val cache = AtomicRefWrapper<Map<Any?, CacheEntry>>(hashMapOf())
    override fun store(request: DataRequest, value: Any?) {}

    override fun load(request: DataRequest): Publisher<DataState<Any?>> {
        val entry = getOrCreateEntry(request)
        // Other cache modes reuse the entry as it stands without re-running it.
        when (request.cacheMode) {
            DataRequest.CacheMode.REFRESH_CACHE -> entry.getEntryState().execute()
            else -> {}
        }
        return entry.getEntryPublisher()
    }

    fun invalidateAll() =
        cache.current().entries.forEach { (_, entry) -> entry.getEntryState().execute() }

    protected fun invalidateEntry(cacheableId: Any){
        cache.current()[cacheableId]?.getEntryState()?.execute()
    }

    /**
     * The read and the insert are not atomic, so storeEntry settles races by compare-and-set.
     */
    private fun getOrCreateEntry(request: DataRequest): CacheEntry {
        val cacheableId = request.cacheableId
        return cache.current()[cacheableId] ?: storeEntry(cacheableId, createEntry(request), request)
    }

    /**
     * The entry starts as Pending with no value until its block first emits.
     */
    private fun createEntry(request: DataRequest): ExecutingSubject<DataState<Any?>> =
        SerialCacheEntry(executionBlock = { cancellableManager, forceRefresh ->
            if(!forceRefresh && upstream != null){
                loadFromUpstream(upstream, request)
            }else{
                fetchIfNeeded(request, cancellableManager)
            }
        }, value = DataState.pending())

    /**
     * When the swap fails, the entry built here is dropped and the lookup finds or rebuilds the
     * winning one.
     */
    private fun storeEntry(cacheableId: Any, entry: ExecutingSubject<DataState<Any?>>, request: DataRequest): CacheEntry {
        val oldCache = cache.current()
        val updatedCache = oldCache.toMutableMap()

        val cacheEntry = entry to entry.retry()
        updatedCache[cacheableId] = cacheEntry

        // When another writer changed the cache meanwhile, look the entry up again.
        if(cache.compareAndSet(oldCache, updatedCache.toMap()))
            return cacheEntry
        else
            return getOrCreateEntry(request)
    }

    /**
     * Only error states from upstream trigger a fetch: Pending (even with a null value) and Data
     * pass through unchanged. For example, upstream Error(e, 3) switches to executeRequest, while
     * Pending(null) is emitted as it is.
     */
    private fun loadFromUpstream(upstream: DataSource, request: DataRequest) =
        upstream.load(request).skipDuplicates().switchMap { (cancellableManager, state) ->
            if ((state.isPending() || state.hasData()) && !state.isError()) {
                Publishers.just(state)
            } else {
                executeRequest(request, cancellableManager)
            }
        }

    /**
     * The job is registered with the scope before it starts, so cancelling the scope also cancels
     * a running fetch. A successful result is written back to upstream and emitted as Data, and a
     * failure becomes an Error state with no value.
     */
    private fun executeRequest(request: DataRequest, cancellableManager: CancellableScope) =
        createFetchJob(request).apply { cancellableManager.add(cancellable = this); execute() }
            .map { result -> upstream?.store(request, result); DataState.success(result) }
            .onErrorReturn { throwable: Throwable -> DataState.error(throwable) }
            .observeOn(BlockRegistries.INSTANCE.extendedRegistry).subscribeOn(BlockRegistries.INSTANCE.defaultRegistry)

    /**
     * If a fetch fails and there is an upstream, the fetch error is merged with upstream's states.
     * For example, upstream Data(7) yields Error(e, 7), upstream Pending(v) yields Pending(v), and
     * anything else keeps the fetch error.
     */
    private fun fetchIfNeeded(request: DataRequest, cancellableManager: CancellableScope): Publisher<DataState<Any?>> =
        executeRequest(request, cancellableManager).switchMap { previous ->
            if (previous is DataState.Error && upstream != null) {
                upstream.load(request).map { next ->
                    when (next) {
                        is DataState.Pending -> DataState.pending(next.value)
                        is DataState.Data -> DataState.error(previous.error, next.value)
                        else -> previous
                    }
                }
            } else {
                Publishers.just(previous)
            }

        }

    /**
     * Subclasses supply the job that produces the raw value for a request.
     */
    abstract fun createFetchJob(request: DataRequest): Executable
}
