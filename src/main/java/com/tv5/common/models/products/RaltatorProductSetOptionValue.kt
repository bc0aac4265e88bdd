/*
 * Serializable GraphQL model of one option in a product-set filter's options list, pairing a value
 * with a label.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
data class RaltatorProductSetOptionValue(
    override val __typename: String,
    val value: String,
    val label: String,
) : GraphQLObject()
