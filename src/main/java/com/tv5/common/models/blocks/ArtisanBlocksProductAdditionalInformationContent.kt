/*
 * Holds an optional product decoded by kotlinx.serialization for a GraphQL block.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksProductAdditionalInformationContent(
    override val __typename: String,
    val additionalInformationProduct: Product?
) : GraphQLModelBase() {

    /**
     * typeName mirrors the decoded __typename value.
     */
    override val typeName: String get() = __typename
}
