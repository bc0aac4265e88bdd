/*
 * Accepts a state only once loading has ended and it holds an AccessToken with a non-null value.
 */
package app.account3

import alerts.model.DataSourceState
import com.tv5.common.models.AccessToken

internal object HasAccessTokenFilter {
    fun hasAccessToken(it: DataSourceState<*>): Boolean =
        !it.isLoading && it.data != null && (it.data as AccessToken?)?.value != null
}
