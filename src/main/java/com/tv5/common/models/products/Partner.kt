/*
 * Serializable GraphQL model of a partner: decoding needs only __typename, while a missing name or
 * url becomes null.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Partner(
    @Required
    @SerialName("__typename")
    override val __typename: String,
    // Partner name
    val name: String? = null,
    // Partner URL
    val url: String? = null,

    ): GraphQLObject()
