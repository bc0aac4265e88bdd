/*
 * Holds one block read from serialized data: its type name from the "__typename" key, an optional
 * id, a block type and an optional configuration decoded by GraphQLObjectTypeNameSerializer.
 * Equality, hashing and text form all work over these four fields by value, not by object
 * identity.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.GraphQLObjectTypeNameSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.graphql.model.GraphQLModelBase

/**
 * Represents a Block entity
 */
@Serializable
class Block(
    @SerialName("__typename")
    override val __typename: String,
    val id: String? = null,
    val blockType: String,
    @Serializable(with = GraphQLObjectTypeNameSerializer::class)
    val blockConfiguration: GraphQLModelBase? = null
) : GraphQLObject() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Block) return false

        if (__typename != other.__typename) return false
        if (id != other.id) return false
        if (blockType != other.blockType) return false
        // The configuration is compared by its own equals, so how two blocks with separate
        // configuration objects match depends on GraphQLModelBase.
        if (blockConfiguration != other.blockConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields as equals, in the same order, multiplying by 31 at each step;
        // a null id or configuration adds 0.
        var result = __typename.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + blockType.hashCode()
        result = 31 * result + (blockConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Block(__typename=$__typename, id=$id, blockType=$blockType, blockConfiguration=$blockConfiguration)"

}
