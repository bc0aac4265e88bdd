package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains the result of a mutation.
 */
@Serializable
data class MutationResult(
    val successful: Boolean? = false,
    @SerialName("messages")
    private val messageList: List<Message>? = null
)
