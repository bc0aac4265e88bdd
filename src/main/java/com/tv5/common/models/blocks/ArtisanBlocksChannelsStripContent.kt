/*
 * Decodes a channels strip block: the JSON "channels" array fills channelsList, and callers can
 * also read it as an array.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Channel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksChannelsStripContent(
    @SerialName("__typename")
    override val __typename: String,
    @SerialName("channels")
    val channelsList: List<Channel>
) : GraphQLModelBase() {
    /**
     * Builds a new array from channelsList on each access, so writes to the returned array never
     * reach the list.
     */
    val channels: Array<Channel>
        get() = channelsList.toTypedArray()
}
