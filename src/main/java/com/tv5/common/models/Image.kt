/*
 * Serializable image data; every field defaults to null, so missing keys still decode.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val url: String? = null,
    val alternateText: String? = null,
    val cropPosition: String? = null,
)
