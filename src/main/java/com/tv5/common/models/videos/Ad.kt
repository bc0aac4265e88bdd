/*
 * Serializable model of one ad placement in a video.
 */
package com.tv5.common.models.videos

import ads.model.AdBreakType
import app.model.content.PositionSerializer
import kotlinx.serialization.Serializable

/**
 * The position is read through PositionSerializer instead of AdBreakType's default serializer;
 * every field defaults to null, so absent keys still decode.
 */
@Serializable
data class Ad(
    val format: String? = null,
    @Serializable(with = PositionSerializer::class)
    val position: AdBreakType? = null,
    val startsAt: Int? = null,
    val url: String? = null
)
