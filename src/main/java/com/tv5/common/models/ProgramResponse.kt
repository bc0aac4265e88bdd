/*
 * Wraps one required Program decoded from a response's program field.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProgramResponse(
    val program: Program
)
