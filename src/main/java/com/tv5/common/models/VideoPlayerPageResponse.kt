/*
 * Serializable wrapper whose one required field, videoPlayerPage, holds an ArtisanPage.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoPlayerPageResponse(
    val videoPlayerPage: ArtisanPage
)
