/*
 * Serializable link data; every field defaults to null when its key is absent.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val id: String? = null,
    val label: String? = null,
    val target: String? = null,
    val url: String? = null,
)
