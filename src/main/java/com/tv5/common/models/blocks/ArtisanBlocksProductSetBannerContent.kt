/*
 * Wraps a single GraphQL banner block whose only payload is a required ProductSet, and exposes the
 * decoded __typename through the typeName override of GraphQLModelBase. Equality, hashing and
 * toString compare or print both fields.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
class ArtisanBlocksProductSetBannerContent(
    @SerialName("__typename")
    private val typename: String,

    val bannerProductSet: ProductSet,
) : GraphQLModelBase() {

    override val typeName: String get() {
        return typename
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductSetBannerContent) return false

        if (typename != other.typename) return false
        if (bannerProductSet != other.bannerProductSet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // The result is 31 * typename.hashCode() + bannerProductSet.hashCode(), so objects that
        // equals treats as equal get the same hash.
        result = 31 * result + bannerProductSet.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductSetBannerContent(" +
                "__typename=$typename, " +
                "bannerProductSet=$bannerProductSet)"
    }
}
