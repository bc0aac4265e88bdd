package app.account3

import app.data.SessionStore
import flow.Flow
import app.product.similar.ProductStoreContract

/**
 * Forwards reads to the session store without transforming them.
 */
class ProductStoreAdapter(private val repository: SessionStore) :
    ProductStoreContract {
    override fun read(): Flow<ProductStateData?> {
        return repository.read()
    }

    fun removeProduct(productId: String) {
        return repository.saveToken(productId)
    }
}
