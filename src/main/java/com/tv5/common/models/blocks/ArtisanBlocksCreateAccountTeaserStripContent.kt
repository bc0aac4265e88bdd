/*
 * Decodes a create-account teaser strip block, mapping the JSON "createAccountTeaserStripProducts"
 * field to productList and also exposing it as an array.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksCreateAccountTeaserStripContent(
    @SerialName("__typename")
    override val __typename: String,
    @SerialName("createAccountTeaserStripProducts")
    val productList: List<Product>
) : GraphQLModelBase() {
    /**
     * Copies productList into a fresh array on every read; an empty list yields an empty array.
     */
    val products: Array<Product>
        get() = productList.toTypedArray()
}
