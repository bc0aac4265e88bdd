/*
 * Serializable GraphQL block content whose product list is read from the JSON key
 * userViewedProductsStripProducts and kept private.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksUserViewedProductsStripContent(
    @SerialName("__typename") override val __typename: String,
    @SerialName("userViewedProductsStripProducts") private val productList: List<Product>
) : GraphQLModelBase() {

    /**
     * The model's type name is the deserialized __typename value.
     */
    override val typeName: String get() = __typename

    val productArray: Array<Product>
        get() = productList.toTypedArray()

}
