/*
 * Serializable page position whose currentPage and totalPages are both nullable Ints.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationMetadata(
    @SerialName("__typename") private val typename: String,
    val currentPage: Int?,
    val totalPages: Int?
) : GraphQLObject() {
    /**
     * Returns the decoded __typename value unchanged.
     */
    override val typeName: String
        get() = typename

}
