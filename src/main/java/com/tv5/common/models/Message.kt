/*
 * Holds a serializable message code with optional text, both kept private.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    private val code: String,
    private val message: String? = null
)
