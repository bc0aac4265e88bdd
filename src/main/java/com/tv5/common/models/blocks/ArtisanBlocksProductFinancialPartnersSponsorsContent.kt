/*
 * Wraps the "__typename" and a financial partners and sponsors product for one GraphQL block; the
 * product is non-null, so every instance carries one. equals, hashCode and toString all read both
 * fields, which keeps equal instances hashing alike when they are used in sets or as map keys.
 */
package com.tv5.common.models.blocks

import app.graphql.model.GraphQLModelBase
import com.tv5.common.models.products.Product
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product financial partners and sponsors artisan block.
 */
@Serializable
class ArtisanBlocksProductFinancialPartnersSponsorsContent(
    @SerialName("__typename")
    override val typeName: String,
    val financialPartnersSponsorsProduct: com.tv5.common.models.products.Product,
) : GraphQLModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtisanBlocksProductFinancialPartnersSponsorsContent) return false

        if (typeName != other.typeName) return false
        if (financialPartnersSponsorsProduct != other.financialPartnersSponsorsProduct) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeName.hashCode()
        // The field is non-null, so its hash is used directly; a typeName hash of 2 and a product
        // hash of 5 give 31*2+5 = 67.
        result = 31 * result + financialPartnersSponsorsProduct.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArtisanBlocksProductFinancialPartnersSponsorsContent(__typename=$typeName, financialPartnersSponsorsProduct=$financialPartnersSponsorsProduct)"
    }


}
