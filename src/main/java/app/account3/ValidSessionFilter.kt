/*
 * Accepts a state once loading has finished and non-null data is present.
 */
package app.account3

import alerts.model.DataSourceState

internal object ValidSessionFilter {
    fun isSignedIn(it: DataSourceState<*>): Boolean = !it.isLoading && it.data != null
}
