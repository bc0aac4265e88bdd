/*
 * Both nullable strings lack defaults, so default Json decoding requires both keys.
 */
package com.tv5.common.models.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdsConfiguration(
    @SerialName("default")
    val default: String?,
    val schedule: String?
)
