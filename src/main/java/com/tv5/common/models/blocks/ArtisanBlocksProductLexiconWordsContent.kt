/*
 * Holds one decoded GraphQL content block that carries an optional playable product and an
 * opened-by-default flag. The GraphQL __typename is kept private and exposed through the typeName
 * override of GraphQLModelBase. Equality, hashing and text output are written by hand and cover
 * all three fields, so two instances with the same values compare and hash alike.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
class ArtisanBlocksProductLexiconWordsContent(
    @SerialName("__typename")
    private val typename: String,
    val playableProduct: Product? = null,
    val openedByDefault: Boolean = false,
) : GraphQLModelBase() {

    override val typeName: String get() {
        return typename
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductLexiconWordsContent) return false

        if (typename != other.typename) return false
        if (playableProduct != other.playableProduct) return false
        if (openedByDefault != other.openedByDefault) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // A null product adds 0 before the next multiply by 31, which matches equals, where two
        // null products count as equal.
        result = 31 * result + (playableProduct?.hashCode() ?: 0)
        result = 31 * result + openedByDefault.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductLexiconWordsContent(" +
                "__typename=$typename, " +
                "playableProduct=$playableProduct, " +
                "openedByDefault=$openedByDefault)"
    }

}
