package app.product.similar

import flow.Flow

/**
 * How many videos the user started, and counting one more.
 */
interface VideoViewsCountUseCase {
    fun viewsCount(): Flow<Int>

    fun sendViewEvent(productId: String)
}
