/*
 * Serializable holder for a single stream URL; a missing url decodes as null.
 */
package com.tv5.common.models.videos

import kotlinx.serialization.Serializable

@Serializable
data class Encoding(
    val url: String? = null,
)
