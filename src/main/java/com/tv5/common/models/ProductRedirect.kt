/*
 * Serializable product-page variant that points to a root product by its slug, optionally narrowed
 * to a season number and an episode number.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * typeName is decoded from the "__typename" key, and seasonNumber and episodeNumber may be null.
 */
@Serializable
data class ProductRedirect(
    @SerialName("__typename")
    override val typeName: String,
    val rootProductSlug: String,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
) : ProductPage() {
    // Reports the type name under its serialized key.
    override fun toString(): String =
        "ProductRedirect(__typename=$typeName, rootProductSlug=$rootProductSlug, seasonNumber=$seasonNumber, episodeNumber=$episodeNumber)"
}
