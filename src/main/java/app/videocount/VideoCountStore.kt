/*
 * Loads the stored ids on construction, rewrites them on each addProductId, and read serves their
 * count as a flow.
 */
package app.videocount

import android.content.SharedPreferences
import app.repository.VideoCountRepository
import deferred.map
import deferred.CompletableValue
import deferred.Publishers
import deferred.filter
import flow.Flow

// Keeps the set of product ids in preferences and publishes its size as the video count
class VideoCountStore(private val preferences: SharedPreferences) : VideoCountRepository {
    private object ProductCountMapper : (Set<String>) -> Int {
        override fun invoke(it: Set<String>): Int = it.size
    }

    override fun addProductId(productId: String) {
        // Copies into a new HashSet since the set from getStringSet must not be modified;
        // re-adding an existing id keeps the count, e.g. {a, b} plus a stays 2.
        val productIds = HashSet(loadProductIds())
        productIds.add(productId)
        preferences.edit().putStringSet("videoCount", productIds).apply()
        videoCountState.setValue(productIds)
    }

    private val videoCountState: CompletableValue<Set<String>> = Publishers.justWithDefault()
    private val videoCountFlow: Flow<Int> = videoCountState.map(ProductCountMapper)

    /**
     * Must stay below the two property declarations, since initializers run in order and
     * videoCountState would otherwise not exist yet.
     */
    init {
        videoCountState.setValue(loadProductIds())
    }

    private fun loadProductIds() = preferences.getStringSet("videoCount", emptySet()) ?: emptySet()

    override fun read(): Flow<Int> {
        return videoCountFlow
    }
}
