/*
 * Reads menu links from the JSON "links" field and exposes them as an array, or null when absent.
 */
package com.tv5.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Menu(
    @SerialName("links")
    private val linkList: List<Link>? = null
) {
    fun linkArray(): Array<Link>? = linkList?.toTypedArray()
}
