/*
 * Holds a header block's nullable text and link strings, decoded from GraphQL data by
 * kotlinx.serialization.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorHeaderContent(
    @SerialName("__typename")
    override val __typename: String,
    val catchphrase: String?,
    val description: String?,
    val descriptionMobile: String?,
    val raltatorJuniorLinkUrl: String?,
    val knowMoreLinkUrl: String?,
) : GraphQLModelBase() {
    /**
     * Exposes the decoded "__typename" value unchanged as the base class's typeName.
     */
    override val typeName: String get() {
        return __typename
    }
}
