/*
 * Wraps a Product for a financial partners and sponsors block; since the property is non-null with
 * no default, decoding fails when it is missing.
 */
package com.tv5.common.models.blocks

import com.tv5.common.models.products.Product
import app.graphql.model.GraphQLModelBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArtisanBlocksRaltatorProductFinancialPartnersSponsorsContent(
    @SerialName("__typename")
    override val __typename: String,
    val financialPartnersSponsorsProduct: Product,
) : GraphQLModelBase() {
    /**
     * Returns the decoded "__typename" as typeName.
     */
    override val typeName: String get() {
        return __typename
    }
}
