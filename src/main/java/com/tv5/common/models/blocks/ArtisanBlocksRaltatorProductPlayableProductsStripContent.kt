/*
 * Serializable strip content that holds an optional playable product and a product list decoded
 * from the "products" field, and hands that list out as an array.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorProductPlayableProductsStripContent(
    val playableProduct: Product? = null,
    @SerialName("products")
    private val productList: List<Product>? = null,
    @SerialName("__typename")
    override val __typename: String
) : GraphQLModelBase() {
    override val typeName: String get() {
        return __typename
    }

    /**
     * Builds a new array on each call; returns null when "products" was absent or null, and an
     * empty array for an empty list.
     */
    fun getProductArray(): Array<Product>? {
        return productList?.toTypedArray()
    }
}
