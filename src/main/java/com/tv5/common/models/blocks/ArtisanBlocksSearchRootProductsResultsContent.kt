/*
 * Holds one GraphQL result block that lists root products, read from the JSON keys "__typename"
 * and "searchRootProductsResultsProducts". The private type name backs the typeName override of
 * GraphQLModelBase. The products are handed out as an array, and both fields drive equality,
 * hashing and the text form.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArtisanBlocksSearchRootProductsResultsContent(
    @SerialName("__typename") private val typename: String,
    @SerialName("searchRootProductsResultsProducts") private val products: List<Product>
) :
    GraphQLModelBase() {
    override val typeName: String get() = typename

    /**
     * Returns a new array on every call, separate from the stored list.
     */
    fun productsArray(): Array<Product> = products.toTypedArray<Product>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksSearchRootProductsResultsContent) return false

        if (typename != other.typename) return false
        if (products != other.products) return false

        return true
    }

    /**
     * For example, a typename hash of 2 and a products hash of 5 gives 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = (typename.hashCode() * 31) + products.hashCode()

    override fun toString(): String {
        return "ArtisanBlocksSearchRootProductsResultsContent(__typename=" + typename +
                ", searchRootProductsResultsProductList=" + products +
                ")"
    }
}
