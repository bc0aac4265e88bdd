/*
 * Serializable GraphQL entry of a group's item list, wrapping one optional product.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
data class ExtraGroupItem(
    override val __typename: String,
    private val product: Product? = null
) : GraphQLObject() {

    /**
     * Type name comes straight from the deserialized __typename field.
     */
    override val typeName: String
        get() = __typename

    fun getProduct(): Product? = product
}
