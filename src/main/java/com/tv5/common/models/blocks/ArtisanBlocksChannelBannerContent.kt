/*
 * Carries the single Channel shown by a banner block, decoded from GraphQL JSON together with its
 * "__typename" discriminator.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Channel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksChannelBannerContent(
    @SerialName("__typename")
    override val __typename: String,
    val channel: Channel
) : GraphQLModelBase()
