/*
 * Decodes a GraphQL block of other search results, reading "__typename" under its property name
 * and the products from "searchOtherResultsProducts".
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksSearchOtherResultsContent(override val __typename: String,
                                                  @SerialName("searchOtherResultsProducts")
                                                  private val searchOtherResultsProductList: List<Product>) : GraphQLModelBase() {

    override val typeName: String get() = __typename

    /**
     * Never null, because the list has no default and a missing key fails decoding; each call
     * copies it into a new array.
     */
    fun getProducts(): Array<Product> {
        return searchOtherResultsProductList.toTypedArray()
    }
}
