package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

/**
 * How far the viewer got in a product, in seconds from its start.
 */
@Serializable
data class ViewedProgress(
    override val __typename: String,
    val id: String? = null,
    val timestamp: Int? = null
) : GraphQLObject()
