/*
 * Describes a labelled set of KindSetItem entries decoded from GraphQL JSON.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * items is a nullable Array, so callers must handle null as well as empty.
 */
@Serializable
class KindSet(
    @SerialName("__typename")
    override val typeName: String,

    val id: String? = null,
    val label: String? = null,
    val items: Array<KindSetItem>?,
): GraphQLObject()
