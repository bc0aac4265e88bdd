/*
 * Models a GraphQL block holding one optional Product, decoded by kotlinx.serialization with its
 * type name read from "__typename".
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksProductTagsContent (
    @SerialName("__typename")
    override val typeName: String,
    val tagsProduct: Product?
) : GraphQLModelBase()
