/*
 * Decodes a payload whose single required channel field holds a Channel.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleResponse(
    val channel: Channel,
)
