/*
 * Describes a kind decoded from GraphQL JSON, with __typename mapped to typeName.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and label fall back to null when the JSON omits them.
 */
@Serializable
class Kind(
    @SerialName("__typename")
    override val typeName: String,

    val id: String? = null,
    val label: String? = null,
): GraphQLObject()
