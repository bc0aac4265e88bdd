package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.Serializable

/**
 * A product's sponsor: the link it leads to and its logo, which may be absent.
 */
@Serializable
data class Sponsor(
    override val __typename: String,
    val url: String,
    val image: Image? = null
) : GraphQLObject()
