/*
 * Serializable GraphQL category record whose id and label may be absent and then decode as null.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
class Category(override val __typename: String, val id: String? = null, val label: String? = null) : GraphQLObject()
