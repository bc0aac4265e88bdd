package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Channel
import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Artisan Blocks - Product List Block Content data model
 *
 * @property typeName A GraphQL type name (Required)
 * @property title Title
 * @property channel product list Channel
 * @property productSetsList Product sets
 */
@Serializable
data class ArtisanBlocksProductSetListContent(
    @SerialName("__typename") override val typeName: String,
    val title: String,
    val channel: Channel? = null,
    @SerialName("productSets") private val productSetsList: List<ProductSet>? = null,
) : GraphQLModelBase() {

    /**
     * An absent or null "productSets" decodes to null, so callers always get an array, empty in
     * that case. A new array is built on each call.
     */
    fun getProductSets() : Array<ProductSet> {
        return productSetsList?.toTypedArray() ?: emptyArray()
    }

}
