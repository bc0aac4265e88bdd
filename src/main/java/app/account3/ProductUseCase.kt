/*
 * Marks a product as favorite or not by saving the flag in the preference repository and returning
 * that repository's Boolean flow as is.
 */
package app.account3

import app.data.PreferenceRepository
import app.product.similar.MarkAsFavoriteUseCase
import flow.Flow

class ProductUseCase(
    private val productRepository: PreferenceRepository
) : MarkAsFavoriteUseCase {
    override fun execute(
        productId: String,
        isFavorite: Boolean
    ): Flow<Boolean> = productRepository.saveFlag(productId, isFavorite)
}
