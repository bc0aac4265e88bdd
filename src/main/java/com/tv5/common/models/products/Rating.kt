package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

/**
 * A product's audience rating; type is the rating's code.
 */
@Serializable
data class Rating(
    override val __typename: String,
    val id: String? = null,
    val type: String? = null
) : GraphQLObject()
