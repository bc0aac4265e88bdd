/*
 * Holds one GraphQL strip block with a theme string, one product set and an optional channel, all
 * decoded by kotlinx.serialization. The "__typename" value backs the typeName override of
 * GraphQLModelBase. Equality and hashing cover all four fields, so two strips that differ only in
 * channel are not equal.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet
import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArtisanBlocksStripContent(
    @SerialName("__typename") private val typename: String,
    val theme: String,
    val productSet: ProductSet,
    val channel: Channel? = null,
) :
    GraphQLModelBase() {
    override val typeName: String get() = typename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksStripContent) return false

        if (typename != other.typename) return false
        if (theme != other.theme) return false
        if (productSet != other.productSet) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + productSet.hashCode()
        // With a null channel the last step adds 0, so the result is 31 times the hash of the
        // first three fields.
        result = 31 * result + (channel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksStripContent(__typename=$typename, theme=$theme, productSet=$productSet, channel=$channel)"
    }
}
