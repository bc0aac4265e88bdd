/*
 * Decodes a GraphQL banner via kotlinx.serialization: the __typename key fills typeName, and url
 * and image may arrive null.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

@Serializable2
data class Banner(
    @SerialName("__typename")
    override val typeName: String,
    val url: String?,
    val image: Image?,
) : GraphQLObject()
