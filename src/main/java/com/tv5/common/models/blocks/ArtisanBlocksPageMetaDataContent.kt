package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.pageMetaData.PageMetaDataConfiguration
import kotlinx.serialization.Serializable

/**
 * __typename has no default, so every payload must carry it.
 */
@Serializable
data class ArtisanBlocksPageMetaDataContent(
    private val __typename: String,
    val pageMetaDataConfiguration: PageMetaDataConfiguration
) : GraphQLModelBase() {

    override fun getTypeName() = __typename
}
