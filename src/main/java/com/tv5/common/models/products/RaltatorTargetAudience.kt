/*
 * Serializable GraphQL model of a target audience, carrying its __typename and a name.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
data class RaltatorTargetAudience(
    override val __typename: String,
    val name: String,
) : GraphQLObject()
