/*
 * GraphQL banner block with optional root, season and playable products and a season list.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksProductBannerContent(
    val rootProduct: Product? = null,
    val season: Product? = null,
    val playableProduct: Product? = null,
    val seasonList: List<Product>? = null,
    override val __typename: String
) : GraphQLModelBase() {

    /**
     * Yields null when seasonList is null; otherwise it returns a new array with the list's
     * elements.
     */
    fun getSeasonListArray(): Array<Product>? {
        return seasonList?.toTypedArray()
    }

    override val typeName: String get() = __typename
}
