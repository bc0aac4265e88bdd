/*
 * Serializable model for a video player block that holds a root product and a playable product.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

/**
 * Unlike the summary block, playableProduct is required here, so decoding fails without it.
 */
@Serializable
data class ArtisanBlocksRaltatorVideoPlayerContent(
  @SerialName("__typename")
  override val __typename: String,
  val rootProduct: Product,
  val playableProduct: Product,
): GraphQLModelBase()
