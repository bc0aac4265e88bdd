/*
 * Serializable wrapper whose one required channel field holds the decoded Channel.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ChannelResponse(
    val channel: Channel
)
