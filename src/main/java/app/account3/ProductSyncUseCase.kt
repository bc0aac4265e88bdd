/*
 * Saves a product's setting once an authentication token is available, then asks the optional
 * scheduler to sync. Each product id keeps at most one pending wait, because a newer update for
 * the same id cancels the older one.
 */
package app.account3

import app.data.PreferenceRepository
import auth2.AuthService
import cancellation.CancellableScope
import deferred.distinctUntilChanged
import deferred.filter
import deferred.subscribeCancellable
import storage.Scheduler

class ProductSyncUseCase(
    private val productRepository: PreferenceRepository,
    private val tokenProvider: AuthService,
    private val productListener: Scheduler?
) {
    private val productScopes = HashMap<String, CancellableScope>()

    fun updateProduct(productId: String, value: Int, commit: Boolean) {
        // Values of -1 or below are ignored and leave any pending update for the id running.
        if (value <= -1) return
        val scope = CancellableScope()
        // put returns the previous scope for this id, which is cancelled outside the lock; the
        // synchronized block guards the map against concurrent callers.
        synchronized(productScopes) { productScopes.put(productId, scope) }?.cancel()
        tokenProvider.authenticationInfo()
            .filter { NonEmptyTokenFilter.hasToken(it) }
            .distinctUntilChanged()
            .subscribeCancellable(scope) {
                productRepository.saveSetting(productId, value, commit)
                productListener?.scheduleSync()
            }
    }
}
