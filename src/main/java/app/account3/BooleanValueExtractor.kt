/*
 * Unwraps a state's Boolean data, throwing when that data is null.
 */
package app.account3

import alerts.model.DataSourceState

internal object BooleanValueExtractor {
    fun getBooleanValue(it: DataSourceState<Boolean>): Boolean = it.data!!
}
