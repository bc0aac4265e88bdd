/*
 * Holds one GraphQL result block that lists product sets, read by kotlinx.serialization from the
 * JSON keys "__typename" and "searchProductSetsResults". The type name stays private and is
 * exposed through the typeName override of GraphQLModelBase. Equality, hashing and the text form
 * all compare or print both fields.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.ProductSet
import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArtisanBlocksSearchProductSetsResultsContent(
    @SerialName("__typename") private val typename: String,
    @SerialName("searchProductSetsResults") private val productSets: List<ProductSet>
) :
    GraphQLModelBase() {
    override val typeName: String get() = typename

    /**
     * Each call builds a new array, so writing into it does not change the stored list.
     */
    fun productSetsArray(): Array<ProductSet> = productSets.toTypedArray<ProductSet>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksSearchProductSetsResultsContent) return false

        if (typename != other.typename) return false
        if (productSets != other.productSets) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Uses the usual 31-multiplier combination, so two objects with equal fields give the same
        // hash.
        result = 31 * result + productSets.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksSearchProductSetsResultsContent(__typename=" + "$typename" +
                ", searchProductSetsResultList=" + "$productSets" +
                ")"
    }
}
