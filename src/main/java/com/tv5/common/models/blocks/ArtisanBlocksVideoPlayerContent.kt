/*
 * Serializable GraphQL block content for a video player, carrying one required product and a
 * pauseAdsConfiguration that becomes null when the JSON omits it.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksVideoPlayerContent(
    @SerialName("__typename") override val __typename: String,
    val product: Product,
    val pauseAdsConfiguration: String? = null
) : GraphQLModelBase() {

    override val typeName: String get() = __typename

}
