/*
 * Serializable model for a product summary block with a root product and an optional playable
 * product.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

/**
 * A plain class, so it has no data-class equality or copy; a missing playableProduct key decodes
 * as null.
 */
@Serializable
class ArtisanBlocksRaltatorProductSummaryContent(
  @SerialName("__typename")
  override val __typename: String,
  val playableProduct: Product? = null,
  val rootProduct: Product,
): GraphQLModelBase()
