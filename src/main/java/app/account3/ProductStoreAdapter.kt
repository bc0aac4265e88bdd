/*
 * Backs the view-count use case with a session store, exposing its read flow as the count and
 * saving each viewed product id as a token.
 */
package app.account3

import app.data.SessionStore
import flow.Flow
import app.product.similar.VideoViewsCountUseCase

class ProductStoreAdapter(private val repository: SessionStore) :
    VideoViewsCountUseCase {
    override fun viewsCount(): Flow<Int> {
        return repository.read()
    }

    override fun sendViewEvent(productId: String) {
        return repository.saveToken(productId)
    }
}
