/*
 * Decodes a GraphQL block of episode search results. The "searchEpisodesResultsProducts" list has
 * no default, so decoding fails when that key is missing, and getProducts copies it into a fresh
 * array on each call.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksSearchEpisodesResultsContent(
    @SerialName("searchEpisodesResultsProducts")
    private val searchEpisodesResultsProductList: List<Product>,
    @SerialName("__typename")
    override val __typename: String
) : GraphQLModelBase() {
    override val typeName: String get() = __typename

    fun getProducts(): Array<Product> {
        return searchEpisodesResultsProductList.toTypedArray()
    }
}
