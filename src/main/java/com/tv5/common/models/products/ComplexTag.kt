/*
 * Serializable GraphQL tag model in which only __typename and id must be present.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

/**
 * Absent name or tagType decode to empty strings, and an absent slug decodes to null.
 */
@Serializable
data class ComplexTag(
    override val __typename: String,
    val id: String,
    val name: String = "",
    val tagType: String = "",
    val slug: String? = null
) : GraphQLObject()
