/*
 * Models a GraphQL strip block that pairs a root product and its product list with a current
 * season and the list of seasons. Serialized keys carry a playableProductsStrip prefix while the
 * Kotlin names stay short. The two lists stay private and reach callers only as arrays through the
 * getters.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
class ArtisanBlocksProductPlayableProductsStripContent(
    @SerialName("playableProductsStripRootProduct")
    val rootProduct: Product? = null,

    @SerialName("playableProductsStripProducts")
    private val productList: List<Product>? = null,

    @SerialName("playableProductsStripSeason")
    val season: Product?,

    @SerialName("playableProductsStripSeasons")
    private val seasonList: List<Product>?,

    @SerialName("__typename")
    private val typename: String,
) : GraphQLModelBase() {

    /**
     * Copies the list into a new array on each call, so changes to the result don't reach the
     * stored list, and a null list returns null.
     */
    fun getProducts(): Array<Product>? {
        return productList?.toTypedArray()
    }

    fun getSeasons(): Array<Product>? {
        return seasonList?.toTypedArray()
    }

    override val typeName: String get() {
        return typename
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductPlayableProductsStripContent) return false

        if (rootProduct != other.rootProduct) return false
        if (productList != other.productList) return false
        if (season != other.season) return false
        if (seasonList != other.seasonList) return false
        if (typename != other.typename) return false

        return true
    }

    override fun hashCode(): Int {
        // With every nullable field null, the result stays 0 until the last step, so the hash is
        // just typename.hashCode().
        var result = rootProduct?.hashCode() ?: 0
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + (season?.hashCode() ?: 0)
        result = 31 * result + (seasonList?.hashCode() ?: 0)
        result = 31 * result + typename.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductPlayableProductsStripContent(" +
                "playableProductsStripRootProduct=$rootProduct, " +
                "playableProductsStripProductList=$productList, " +
                "playableProductsStripSeason=$season, " +
                "playableProductsStripSeasonList=$seasonList, " +
                "__typename=$typename)"
    }
}
