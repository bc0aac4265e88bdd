/*
 * Serializable block content that carries an optional root product and exposes the GraphQL type
 * name through typeName.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorProductKnowMoreContent(
    val rootProduct: Product? = null,
    @SerialName("__typename")
    override val __typename: String
) : GraphQLModelBase() {
    /**
     * typeName returns __typename, which has no default, so decoding fails when the "__typename"
     * field is missing.
     */
    override val typeName: String get() {
        return __typename
    }
}
