package app.product.similar

import flow.Flow

/**
 * Adds the product to the user's favorites, or removes it; true when the backend did.
 */
interface MarkAsFavoriteUseCase {
    fun execute(productId: String, isFavorite: Boolean): Flow<Boolean>
}
