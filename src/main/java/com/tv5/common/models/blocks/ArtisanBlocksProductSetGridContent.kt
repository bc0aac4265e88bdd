package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Artisan Blocks - Product Set Grid Block Content data model
 *
 * @property typeName A GraphQL type name (Required)
 * @property gridProductSet Grid Products Set
 */
@Serializable
data class ArtisanBlocksProductSetGridContent(
    @SerialName("__typename") override val typeName: String,
    val gridProductSet: ProductSet
) : GraphQLModelBase() {

}
