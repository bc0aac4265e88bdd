/*
 * Serializable wrapper that reads the JSON "data" object into an Alerts value; equality and hash
 * delegate to it.
 */
package com.tv5.common.models

import com.tv5.common.models.alerts.Alerts
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AlertsResponse(
    @SerialName("data") val alerts: Alerts
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertsResponse) return false

        if (alerts != other.alerts) return false

        return true
    }

    override fun hashCode(): Int {
        return alerts.hashCode()
    }

    /**
     * Label uses the serialized name "data", not the property name alerts.
     */
    override fun toString(): String {
        return "AlertsResponse(data=$alerts)"
    }
}
