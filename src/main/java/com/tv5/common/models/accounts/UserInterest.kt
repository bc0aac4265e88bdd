/*
 * Holds one decoded interest entry: name and __typename must be present, while id may be absent or
 * null.
 */
package com.tv5.common.models.accounts

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInterest(
    @SerialName("__typename")
    override val __typename: String,
    val id: String?= null,
    val name: String
): GraphQLObject()
