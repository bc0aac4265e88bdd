/*
 * Adapts a VideoCountRepository to SessionStore: saveToken records the product id and read passes
 * the count stream through.
 */
package app.repository

import app.data.SessionStore
import flow.Flow

class VideoViewsRepository(
    private val videoViewsCountDataSource: VideoCountRepository
) : SessionStore {

    override fun saveToken(productId: String) =
        videoViewsCountDataSource.addProductId(productId)

    override fun read(): Flow<Int> =
        videoViewsCountDataSource.read()
}
