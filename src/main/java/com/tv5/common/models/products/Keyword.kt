/*
 * Describes a keyword decoded from GraphQL JSON, with __typename filling typeName.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its id stays private, so callers can read only label.
 */
@Serializable
class Keyword(
    @SerialName("__typename")
    override val typeName: String,

    private val id: String? = null,
    val label: String? = null,
): GraphQLObject()
