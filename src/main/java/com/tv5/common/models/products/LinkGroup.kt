/*
 * Data-class GraphQL model of a titled link group, so equality and copy cover __typename, title
 * and the private item list.
 */
package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkGroup(
    @SerialName("__typename") override val __typename: String,
    val title: String? = null,
    @SerialName("items") private val itemList: List<LinkGroupItem>? = null
) : GraphQLObject() {

    override val typeName: String
        get() = __typename

    /**
     * Copies the list into a fresh array on each read, and is null if items was absent.
     */
    val items: Array<LinkGroupItem>?
        get() = itemList?.toTypedArray()
}
