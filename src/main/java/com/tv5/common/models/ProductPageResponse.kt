/*
 * Decodes productPage with GraphQLObjectTypeNameSerializer rather than the default serializer for
 * the abstract ProductPage.
 */
package com.tv5.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductPageResponse(
    @Serializable(with = GraphQLObjectTypeNameSerializer::class) val productPage: ProductPage
)
