/*
 * Models a GraphQL schedule block with an optional title, channel and kind filters. Each defaults
 * to null, so a JSON object without those fields still decodes.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Channel
import com.tv5.common.models.products.KindSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksScheduleContent (
    @SerialName("__typename")
    override val typeName: String,
    val title: String? = null,
    val channel: Channel? = null,
    val kindFilters: Array<KindSet>? = null,
): GraphQLModelBase()
