/*
 * Serializable wrapper holding the mutation result under the createUser field.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateUserResponse(val createUser: MutationResult)
