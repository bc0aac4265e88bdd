/*
 * Describes a theme decoded from GraphQL JSON, with value-based equality as a data class.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the other models here, id and name are non-null and have no defaults.
 */
@Serializable
data class RaltatorTheme(
    @SerialName("__typename")
    override val typeName: String,

    val id: String,
    val name: String,
): GraphQLObject()
