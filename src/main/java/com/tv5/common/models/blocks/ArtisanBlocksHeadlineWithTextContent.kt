/*
 * Serializable model of a themed headline with body text, with __typename overriding the base
 * class property.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Headline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksHeadlineWithTextContent(
    @SerialName("__typename") override val __typename: String,
    val theme: String,
    val headline: Headline,
    val text: String?,
) : GraphQLModelBase()
