package com.tv5.common.models

import kotlinx.serialization.Serializable

/**
 * The JSON key must be "raltatorProductPage"; renaming the property stops decoding.
 */
@Serializable
data class RaltatorProductResponse(
    private val raltatorProductPage: ArtisanPage
)
