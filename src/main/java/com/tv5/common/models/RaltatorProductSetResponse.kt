/*
 * Decodes the ArtisanPage under the JSON key "raltatorProductSetPage"; renaming the property
 * changes that key.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class RaltatorProductSetResponse(
    private val raltatorProductSetPage: ArtisanPage
)
