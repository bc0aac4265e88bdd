/*
 * Person as a GraphQL object; a missing firstName or lastName decodes as null.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class Person(
    override val __typename: String,
    val firstName: String? = null,
    val lastName: String? = null
) : GraphQLObject()
