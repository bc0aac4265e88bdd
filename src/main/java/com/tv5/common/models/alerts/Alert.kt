/*
 * Decodes one alert; every field is nullable and defaults to null, so any key may be absent and
 * callers must null-check each value, including isActive.
 */
package com.tv5.common.models.alerts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Alert(
    @SerialName("id")
    val id: String? = null,
    @SerialName("slug")
    val slug: String? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("isActive")
    val isActive: Boolean? = null,
    @SerialName("version")
    val version: Int? = null
)
