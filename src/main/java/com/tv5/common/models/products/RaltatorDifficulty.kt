/*
 * Serializable GraphQL model for a difficulty's abbreviation and name; its id is private, so no
 * code outside this class can read it.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RaltatorDifficulty(
    @SerialName("__typename")
    override val __typename: String,
    private val id: String,
    val abbreviation: String,
    val name: String
): GraphQLObject()
