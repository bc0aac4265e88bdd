package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as Serializable2

/**
 * Each read of items builds a fresh array from itemList, so keep one reference instead of reading
 * it in loops.
 */
@Serializable2
data class BiographyGroup(
    @SerialName("__typename")
    override val typeName: String,
    val title: String? = null,
    @SerialName("items")
    private val itemList: List<BiographyGroupItem>? = null,
) : GraphQLObject() {

    /** The group's items copied into an array, or null when none were sent. */
    val items: Array<BiographyGroupItem>?
        get() = itemList?.toTypedArray()
}
