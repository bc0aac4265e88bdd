/*
 * Serializable GraphQL block with no data beyond its type name, which typeName returns from the
 * decoded __typename field.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorHeaderCondensedContent(
    @SerialName("__typename") override val __typename: String,
) : GraphQLModelBase() {
    override val typeName: String get() = __typename
}
