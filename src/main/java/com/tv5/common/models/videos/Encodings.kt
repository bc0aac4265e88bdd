/*
 * Groups one optional Encoding per streaming format; any format absent from the input stays null.
 */
package com.tv5.common.models.videos

import kotlinx.serialization.Serializable

@Serializable
data class Encodings(
    val smooth: Encoding? = null,
    val progressive: Encoding? = null,
    val hls: Encoding? = null,
    val dash: Encoding? = null,
)
