/*
 * Serializable wrapper carrying nullable PaginationMetadata, so callers must handle a null
 * metadata value.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginatedItem(
    @SerialName("__typename") private val typename: String,
    val metadata: PaginationMetadata?
) : GraphQLObject() {
    /**
     * Returns the decoded __typename value unchanged.
     */
    override val typeName: String
        get() = typename

}
