/*
 * One subtitle track, where language and url stay null when absent.
 */
package com.tv5.common.models.videos

import kotlinx.serialization.Serializable

@Serializable
data class Subtitle(
        val language: String? = null,
        val url: String? = null
)
