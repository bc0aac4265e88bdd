/*
 * Reads the string value of an AccessToken held in a state; null data or a null value throws.
 */
package app.account3

import alerts.model.DataSourceState
import com.tv5.common.models.AccessToken

internal object AccessTokenExtractor {
    fun getTokenValue(it: DataSourceState<*>): String {
        val accessToken = it.data!! as AccessToken
        return accessToken.value!!
    }
}
