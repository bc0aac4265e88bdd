package app.account3

import app.data.PreferenceRepository
import dataflow.DataFlow
import app.product.similar.DismissViewedProductUseCase
import storage.Reporter

class ProductFavoriteToggle(private val productRepository: PreferenceRepository,
    private val completionListener: Reporter?): DismissViewedProductUseCase {

    /**
     * The completion listener is optional; when null, values pass through unreported.
     */
    override fun dismissViewedProduct(productId: String): DataFlow<Boolean> {
        return productRepository.getPreference(productId).onEach {
            completionListener?.report()
        }
    }

}
