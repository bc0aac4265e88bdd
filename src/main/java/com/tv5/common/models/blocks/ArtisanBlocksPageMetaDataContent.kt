/*
 * Holds a page metadata configuration decoded by kotlinx.serialization for a GraphQL block.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.pageMetaData.PageMetaDataConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksPageMetaDataContent(
    override val __typename: String,
    val pageMetaDataConfiguration: PageMetaDataConfiguration
) : GraphQLModelBase() {

    /**
     * typeName simply echoes the serialized __typename field.
     */
    override val typeName: String get() = __typename
}
