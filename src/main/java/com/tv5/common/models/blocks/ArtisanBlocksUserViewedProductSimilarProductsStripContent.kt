/*
 * Serializable GraphQL block content for a strip of products similar to a base product; the list
 * is read from the JSON key userViewedProductSimilarStripProducts, and baseProduct and theme may
 * be null.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksUserViewedProductSimilarProductsStripContent(
    @SerialName("__typename") override val __typename: String,
    @SerialName("userViewedProductSimilarStripProducts") private val productList: List<Product>,
    val baseProduct: Product?,
    val theme: String?
) : GraphQLModelBase() {

    override val typeName: String get() = __typename

    /**
     * Each read copies the list into a new array.
     */
    val productArray: Array<Product>
        get() = productList.toTypedArray()

}
