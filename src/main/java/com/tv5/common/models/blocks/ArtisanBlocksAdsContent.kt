/*
 * Holds a GraphQL block payload decoded by kotlinx.serialization, pairing the "__typename"
 * discriminator with its ads configuration.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.ads.AdsConfiguration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksAdsContent(
    @SerialName("__typename")
    override val __typename: String,
    val adsConfiguration: AdsConfiguration,
) : GraphQLModelBase()
