/*
 * Carries the "__typename" and a nullable extras product for one GraphQL block, and builds value
 * equality, hashing and a readable string from both. Unlike the biographies block, the product has
 * no default, so code that calls the constructor must pass a product or an explicit null.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product extras artisan block.
 */
@Serializable
class ArtisanBlocksProductExtrasContent(
    @SerialName("__typename")
    override val typeName: String,
    val extrasProduct: com.tv5.common.models.products.Product?,
) : GraphQLModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductExtrasContent) return false

        if (typeName != other.typeName) return false
        // The product check uses Product's own equals, and two nulls count as equal.
        if (extrasProduct != other.extrasProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeName.hashCode()
        result = 31 * result + (extrasProduct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductExtrasContent(__typename=$typeName, extrasProduct=$extrasProduct)"
    }


}
