/*
 * Serializable product page holding its GraphQL "__typename" and a list of blocks, exposing the
 * name as typeName; equality requires both fields to match.
 */
package com.tv5.common.models

import com.tv5.common.models.blocks.Block
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArtisanPage(
    @SerialName("__typename") private val typename: String,
    val blocks: List<Block>
) : ProductPage() {

    override val typeName: String
        get() = typename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanPage) return false

        if (typename != other.typename) return false
        if (blocks != other.blocks) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the multiplier 31; for example, a typename hash of 2 and a
        // blocks hash of 5 give 67, and the list hash depends on block order.
        return typename.hashCode() * 31 + blocks.hashCode()
    }

    override fun toString(): String {
        return "ArtisanPage(__typename=$typename, blocks=$blocks)"
    }
}
