/*
 * Accepts any state that has finished loading and carries non-null data.
 */
package app.account3

import alerts.model.DataSourceState

internal object SignedInFilter {
    fun isLoggedIn(it: DataSourceState<*>): Boolean = !it.isLoading && it.data != null
}
