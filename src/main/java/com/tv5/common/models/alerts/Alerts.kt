/*
 * Wraps the decoded "alerts" list, which defaults to null when the key is absent.
 */
package com.tv5.common.models.alerts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Alerts(
    @SerialName("alerts")
    val alertList: List<Alert>? = null,
) {
    /**
     * Yields null, not an empty array, when the list is null.
     */
    fun toAlertArray(): Array<Alert>? {
        return alertList?.toTypedArray()
    }
}
