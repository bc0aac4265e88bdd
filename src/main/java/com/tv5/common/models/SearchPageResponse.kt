/*
 * Decodes a payload whose single required searchPage field holds an ArtisanPage.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class SearchPageResponse(
    val searchPage: ArtisanPage,
)
