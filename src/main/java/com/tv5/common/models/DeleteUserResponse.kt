/*
 * Holds the deleteUser field, decoded with kotlinx.serialization into a MutationResult.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteUserResponse(
    val deleteUser: MutationResult
)
