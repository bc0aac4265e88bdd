/*
 * Serializable GraphQL model of a partner with an optional url and image, each null when absent
 * from the payload.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import com.tv5.common.models.Image
import kotlinx.serialization.Serializable

@Serializable
data class FinancialPartner(
    override val __typename: String,
    private val url: String? = null,
    private val image: Image? = null
) : GraphQLObject() {

    override val typeName: String
        get() = __typename

    /**
     * Private fields are exposed read-only through these getters.
     */
    fun getUrl(): String? = url

    fun getImage(): Image? = image
}
