/*
 * Serializable wrapper that decodes a single productSetPage field into an ArtisanPage.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductSetResponse(
    val productSetPage: ArtisanPage
)
