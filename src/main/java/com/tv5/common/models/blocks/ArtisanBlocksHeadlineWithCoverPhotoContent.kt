/*
 * Serializable model pairing a required headline with a cover image; __typename overrides the base
 * class property and keeps its JSON key.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Headline
import com.tv5.common.models.Image
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksHeadlineWithCoverPhotoContent(
    @SerialName("__typename") override val __typename: String,
    val headline: Headline,
    val image: Image?
) : GraphQLModelBase()
