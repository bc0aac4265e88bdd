/*
 * Serializable link entry with an optional name and URL, each defaulting to null when not given.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkGroupItem(
    @SerialName("__typename") private val typename: String,
    val name: String? = null,
    val url: String? = null
) : GraphQLObject() {
    /**
     * Returns the decoded __typename value unchanged.
     */
    override val typeName: String
        get() = typename

}
