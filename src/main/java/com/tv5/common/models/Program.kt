/*
 * Holds one broadcast program decoded with kotlinx.serialization; each field defaults to null
 * except __typename, which the input must supply. Rebroadcasts nest further Program values.
 */
package com.tv5.common.models

import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Program(
    val startsAt: String? = null,
    val endsAt: String? = null,
    private val externalKey: String? = null,
    val id: String? = null,
    val product: Product? = null,
    val title: String? = null,
    private val __typename: String,
    val videoDescription: Boolean? = null,
    val channel: Channel? = null,
    @SerialName("upcomingRebroadcasts") private val upcomingRebroadcastList: List<Program>? = null,
    @SerialName("activePartnerChannels") private val activePartnerChannelList: List<Channel>? = null
) {
    /**
     * Returns null when upcomingRebroadcasts was absent or null; otherwise builds a new array from
     * the list on each call.
     */
    fun getUpcomingRebroadcasts(): Array<Program>? {
        return upcomingRebroadcastList?.toTypedArray()
    }
}
