/*
 * Serializable GraphQL model of a titled group whose JSON "items" field fills a private list, read
 * only through an array view and getters.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExtraGroup(
    override val __typename: String,
    private val title: String? = null,
    @SerialName("items") private val itemList: List<ExtraGroupItem>? = null
) : GraphQLObject() {

    /**
     * Builds a fresh array from the list on each read; null when the payload had no items.
     */
    val itemPeople: Array<ExtraGroupItem>?
        get() = itemList?.toTypedArray()

    override val typeName: String
        get() = __typename

    fun getTitle(): String? = title
}
