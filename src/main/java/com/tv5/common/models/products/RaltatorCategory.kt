package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * RaltatorCategory model class
 */
@Serializable
data class RaltatorCategory(
    @SerialName("__typename")
    override val __typename: String,
    val id: String,
    val name: String
): GraphQLObject()
