/*
 * Keeps analytics properties in step with the signed-in user. Each authentication info with a
 * non-blank token replaces the running properties subscription with one for that user. A blank
 * token cancels that subscription and tracks a logout.
 */
package analytics2

import app.product.similar.PropertiesUseCase
import auth2.AuthService
import auth2.AuthenticationInfo
import cancellation.CancellableScope
import deferred.distinctUntilChanged
import deferred.filter
import deferred.share
import deferred.subscribeCancellable
import tracking.AnalyticsManager

class AuthPropertiesSync(private val authenticationInfoProvider: AuthService,
                         private val propertiesUseCase: PropertiesUseCase) {

    private var cancellableManager = CancellableScope()

    /**
     * Loading states are filtered out and repeats are dropped, so each distinct loaded result
     * sends one page with the user id, or an empty id, and the data, or an empty map.
     */
    private fun applyAuthenticationInfo(info: AuthenticationInfo) {
        propertiesUseCase
                .observe(info)
                .filter { it.isLoading.not() }
                .distinctUntilChanged()
                .subscribeCancellable(cancellableManager) {
                    AnalyticsManager.sendPage(info.id.orEmpty(), it.data ?: emptyMap())
                }
    }

    fun observeAuthenticationInfo(manager: CancellableScope) {
        authenticationInfoProvider.authenticationInfo()
                .share()
                .subscribeCancellable(manager) {
                    if (it.token.isNotBlank()) {
                        // Cancelling before the new scope is made stops the previous user's
                        // properties before the new user's are observed.
                        cancellableManager.cancel()
                        cancellableManager = CancellableScope()
                        applyAuthenticationInfo(it)
                    } else {
                        cancellableManager.cancel()
                        AnalyticsManager.trackLogout()
                        cancellableManager = CancellableScope()
                    }
                }
    }
}
