/*
 * Serializable GraphQL block pairing one Product with a title, both required when decoding because
 * neither has a default.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorFeaturedProductContent(
    @SerialName("__typename") override val __typename: String,
    val product: Product,
    val title: String,
) : GraphQLModelBase() {
    /**
     * Mirrors the payload's __typename field.
     */
    override val typeName: String get() = __typename
}
