/*
 * Serializable model of a themed headline with an image; __typename overrides the base class
 * property under its own JSON key.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Headline
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksHeadlineWithImageContent(
    @SerialName("__typename") override val __typename: String,
    val theme: String,
    val headline: Headline,
    val image: Image?
) : GraphQLModelBase()
