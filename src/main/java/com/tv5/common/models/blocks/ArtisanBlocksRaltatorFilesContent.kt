/*
 * Serializable GraphQL block carrying a playable Product and a flag for whether it starts opened.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorFilesContent(
    @SerialName("__typename") override val __typename: String,
    val playableProduct: Product,
    val openedByDefault: Boolean = false,
) : GraphQLModelBase() {
    override val typeName: String get() = __typename
}
