/*
 * Decodes one GraphQL object whose kind key may be absent, yielding null, and exposes both decoded
 * values through read-only accessors.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KindSetItem(
    @SerialName("__typename") private val typename: String,
    private val kind: Kind? = null
) : GraphQLObject() {

    override val typeName: String get() {
        return this.typename
    }

    fun getKind(): Kind? {
        return this.kind
    }
}
