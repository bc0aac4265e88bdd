package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product learning activities artisan block.
 */
@Serializable
class ArtisanBlocksProductLearningActivitiesContent(
    @SerialName("__typename")
    override val typeName: String,
    val rootProduct: Product,
    val playableProduct: Product? = null,
    val openedByDefault: Boolean = false,
) : GraphQLModelBase()
