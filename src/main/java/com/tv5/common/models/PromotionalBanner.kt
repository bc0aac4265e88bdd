/*
 * Models a promotional banner decoded with kotlinx.serialization, carrying mobile variants of its
 * description and image.
 */
package com.tv5.common.models

import com.tv5.common.models.products.Product
import com.tv5.common.models.products.ProductSet
import kotlinx.serialization.Serializable

/**
 * Only __typename is required; all other fields default to null, so absent keys still decode.
 */
@Serializable
data class PromotionalBanner(
    override val __typename: String,
    val title: String? = null,
    val description: String? = null,
    val descriptionMobile: String? = null,
    val image: Image? = null,
    val imageMobile: Image? = null,
    val product: Product? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val playableProduct: Product? = null,
    val productSet: ProductSet? = null
) : GraphQLObject()
