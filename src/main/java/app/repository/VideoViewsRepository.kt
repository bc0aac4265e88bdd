package app.repository

import app.data.SessionStore
import flow.Flow
import views.VideoViewsCountDataSource

/**
 * Saving and reading both go straight to the views-count data source.
 */
class VideoViewsRepository(
    private val videoViewsCountDataSource: VideoViewsCountDataSource
) : SessionStore {

    override fun saveToken(productId: String) =
        videoViewsCountDataSource.saveToken(productId)

    override fun read(): Flow<SessionData> =
        videoViewsCountDataSource.read()
}
