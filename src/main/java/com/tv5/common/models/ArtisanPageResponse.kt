/*
 * Serializable wrapper whose one required field holds the decoded ArtisanPage.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ArtisanPageResponse(
    val page: ArtisanPage
)
