package app.product.similar

import dataflow.DataFlow

/**
 * Removes a product from the user's continue-watching list; true when the backend did.
 */
interface DismissViewedProductUseCase {
    fun dismiss(productId: String): DataFlow<Boolean>
}
