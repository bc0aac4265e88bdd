/*
 * Serializable GraphQL block holding a url and an integer height.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksCustomHtmlContent(
    @SerialName("__typename") override val __typename: String,
    val url: String,
    val height: Int,
) : GraphQLModelBase() {
    /**
     * Reports the __typename string read from the serialized field of that name.
     */
    override val typeName: String get() = __typename
}
