/*
 * Decodes a strip block's products from the userFavoriteProductsStripProducts key and exposes them
 * as an array.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

@Serializable
data class ArtisanBlocksUserFavoriteProductsStripContent(
    @SerialName("__typename")
    override val __typename: String,

    @SerialName("userFavoriteProductsStripProducts")
    val productList: List<Product>,
) : GraphQLModelBase() {
    /**
     * Each read builds a fresh array copy of productList.
     */
    val products: Array<Product>
        get() = productList.toTypedArray()
}
