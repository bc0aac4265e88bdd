/*
 * Decodes the ArtisanPage under the JSON key "page", which is the property's name.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class RaltatorHomeResponse(
    private val page: ArtisanPage
)
