/*
 * Models a GraphQL block that carries only its "__typename" value and no further content.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksPromotionalBannerStrip (
	@SerialName("__typename")
	override val typeName: String
) : GraphQLModelBase()
