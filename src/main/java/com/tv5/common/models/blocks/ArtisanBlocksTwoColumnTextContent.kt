/*
 * Decodes a block with a GraphQL __typename and two texts, either of which may be null.
 */
package com.tv5.common.models.blocks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

@Serializable
data class ArtisanBlocksTwoColumnTextContent(
    @SerialName("__typename")
    override val __typename: String,
    val firstText: String?,
    val secondText: String?,
) : GraphQLModelBase()
