/*
 * Serializable GraphQL wrapper pairing a Product with a flag for active filters.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without __typename or product, and a missing hasActiveFilters becomes false.
 */
@Serializable
data class ProductSetItem(
    @Required
    @SerialName("__typename")
    override val __typename: String,

    @Required
    val product: Product,

    val hasActiveFilters: Boolean = false

    ) : GraphQLObject()
