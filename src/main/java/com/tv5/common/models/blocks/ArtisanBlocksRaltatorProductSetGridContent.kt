/*
 * Serializable grid content that holds one product set and the GraphQL type name.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorProductSetGridContent(
    @SerialName("__typename")
    override val __typename: String,
    val gridProductSet: ProductSet
) : GraphQLModelBase() {
    /**
     * Neither constructor field has a default, so decoding fails unless both gridProductSet and
     * __typename are present.
     */
    override val typeName: String get() = __typename
}
