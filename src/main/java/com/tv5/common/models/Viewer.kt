/*
 * Serializable GraphQLObject subtype whose typeName comes from the GraphQL __typename key.
 */
package com.tv5.common.models

import com.tv5.common.models.accounts.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without ppid or currentUser still decodes, because both default to null.
 */
@Serializable
data class Viewer(
    @SerialName("__typename")
    override val typeName: String,
    val ppid: String? = null,
    val currentUser: User? = null
): GraphQLObject()
