package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Artisan Blocks - Product Similar Products Strip Block Content data model
 *
 * @property typeName A GraphQL type name (Required)
 * @property productList Similar Products
 * @property theme Theme to render the products strip
 */
@Serializable
data class ArtisanBlocksProductSimilarProductsStripContent(
    @SerialName("__typename") override val typeName: String,
    @SerialName("similarProductsStripProducts") private val productList: List<Product>,
    val theme: String?,
) : GraphQLModelBase() {

    /**
     * "similarProductsStripProducts" has no default and is not nullable, so decoding requires it
     * to be present. Each call returns a freshly built array.
     */
    fun getProducts() : Array<Product> = productList.toTypedArray()

}
