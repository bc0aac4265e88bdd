/*
 * Holds one deserialized GraphQL block: the "__typename" string and an optional product, which
 * becomes null when left out because of its default. Equality, hashing and the text form are all
 * built from just these two fields, so two instances compare by value.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product artisan biographies block.
 */
 @Serializable
class ArtisanBlocksProductBiographiesContent(
    @SerialName("__typename")
    override val typeName: String,

   val biographiesProduct: com.tv5.common.models.products.Product? = null,
) : GraphQLModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductBiographiesContent) return false

        if (typeName != other.typeName) return false
        if (biographiesProduct != other.biographiesProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeName.hashCode()
        // A null product adds 0, so the result is then 31 times the typeName hash.
        result = 31 * result + (biographiesProduct?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductBiographiesContent(__typename=$typeName, biographiesProduct=$biographiesProduct)"
    }


}
