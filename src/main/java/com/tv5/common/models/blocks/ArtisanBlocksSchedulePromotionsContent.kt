/*
 * Decodes a GraphQL schedule-promotions block whose channel, title and "promotions" list each
 * default to null when absent, with typeName echoing the decoded "__typename".
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.Channel
import com.tv5.common.models.SchedulePromotion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksSchedulePromotionsContent(
        @SerialName("__typename")
        override val __typename: String,
        private val channel: Channel? = null,
        private val title: String? = null,
        @SerialName("promotions")
        private val promotionList: List<SchedulePromotion>? = null) : GraphQLModelBase() {

    override val typeName: String get() = __typename

    fun getChannel(): Channel? {
        return channel
    }

    /**
     * Copies the list into a new array on each call, and yields null when "promotions" was absent.
     */
    fun getPromotionList(): Array<SchedulePromotion>? {
        return promotionList?.toTypedArray()
    }

    fun getTitle(): String? {
        return title
    }
}
