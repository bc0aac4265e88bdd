/*
 * Serializable GraphQL model for one product set filter.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductSetFilter(
    @Required
    @SerialName("__typename")
    override val __typename: String,

    /**
     * Product Set Filter Id
     */
    @Required
    val id: String?,

    /**
     * Product Set Filter Label
     */
    @Required
    val label: String?

    ) : GraphQLObject()
