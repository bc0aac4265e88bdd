package alerts.model

/**
 * What a data source loads: cacheableId names the cache entry, cacheMode says whether a cached
 * entry may be served as it is or must be fetched again.
 */
interface DataRequest {
    val cacheableId: Any
    val cacheMode: CacheMode

    enum class CacheMode {
        /** Serve the cached entry when there is one. */
        USE_CACHE,

        /** Fetch again, keeping the cached value visible as pending meanwhile. */
        REFRESH_CACHE
    }
}
