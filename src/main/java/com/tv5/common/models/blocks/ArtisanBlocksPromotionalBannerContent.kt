/*
 * Models a GraphQL block listing promotional banners, decoded from the "promotionalBanners" field
 * and also offered as an array.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.PromotionalBanner
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksPromotionalBannerContent (
	@SerialName("__typename")
	override val typeName: String,
	@SerialName("promotionalBanners")
	val promotionalBannersList: List<PromotionalBanner>
) : GraphQLModelBase() {
	/**
	 * Has no backing field, so every read builds a new array from the list.
	 */
	val promotionalBannersArray get() = promotionalBannersList.toTypedArray()
}
