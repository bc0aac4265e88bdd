/*
 * Serializable model that pairs a button label with the product set it links to.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

/**
 * No field has a default, so every key must be present when decoding.
 */
@Serializable
data class ArtisanBlocksRaltatorProductSetLinkContent(
  @SerialName("__typename")
  override val __typename: String,
  val buttonLabel: String,
  val productSet: ProductSet,
): GraphQLModelBase()
