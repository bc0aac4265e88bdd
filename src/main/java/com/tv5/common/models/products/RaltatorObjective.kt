/*
 * Serializable GraphQL model of an objective, carrying its __typename and a name.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
data class RaltatorObjective(
    override val __typename: String,
    val name: String,
) : GraphQLObject()
