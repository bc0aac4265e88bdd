/*
 * Serializable model for a centered headline block taken from a GraphQL response.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.Headline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

/**
 * Neither field has a default, so input missing either key fails to decode.
 */
@Serializable
data class ArtisanBlocksHeadlineCenteredContent(
        @SerialName("__typename")
        override val __typename: String,
        val headline: Headline,
): GraphQLModelBase()
