/*
 * Serializable model holding only the GraphQL "__typename" string, which it exposes as the
 * inherited typeName; equality, hash and text form all depend on that one value.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AbstractGraphQLObject(@SerialName("__typename") private val typename: String) : GraphQLObject() {

    override val typeName: String
        get() = typename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractGraphQLObject) return false

        if (typename != other.typename) return false

        return true
    }

    /**
     * Matches equals: equal typenames always give equal hashes.
     */
    override fun hashCode(): Int {
        return typename.hashCode()
    }

    override fun toString(): String {
        return "AbstractGraphQLObject(__typename=$typename)"
    }
}
