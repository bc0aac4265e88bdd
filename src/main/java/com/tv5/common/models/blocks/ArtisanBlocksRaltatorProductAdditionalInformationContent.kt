/*
 * Wraps one optional Product for an additional-information block, decoded by
 * kotlinx.serialization; a null or absent product is accepted.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorProductAdditionalInformationContent(
    @SerialName("__typename")
    override val __typename: String,
    val additionalInformationProduct: Product?,
) : GraphQLModelBase() {
    /**
     * typeName simply mirrors the decoded "__typename" field.
     */
    override val typeName: String get() {
        return __typename
    }
}
