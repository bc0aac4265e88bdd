/*
 * Implements viewed-product dismissal by reading the preference for the product id and asking the
 * optional scheduler for a sync on each emitted value.
 */
package app.account3

import app.data.PreferenceRepository
import dataflow.DataFlow
import app.product.similar.DismissViewedProductUseCase
import storage.Scheduler

class ProductFavoriteToggle(private val productRepository: PreferenceRepository,
    private val completionListener: Scheduler?): DismissViewedProductUseCase {

    override fun dismiss(productId: String): DataFlow<Boolean> {
        return productRepository.getPreference(productId).onEach {
            completionListener?.scheduleSync()
        }
    }

}
