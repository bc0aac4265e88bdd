/*
 * Decodes a block's products from the userRecommendedProducts key, along with an optional theme
 * string.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

@Serializable
data class ArtisanBlocksUserRecommendedProductsStripContent(
    @SerialName("__typename")
    override val __typename: String,

    @SerialName("userRecommendedProducts")
    val productList: List<Product>,

    val theme: String?,
) : GraphQLModelBase() {
    /**
     * Each read builds a fresh array from productList, and an empty list yields an empty array.
     */
    val products: Array<Product>
        get() = productList.toTypedArray()
}
