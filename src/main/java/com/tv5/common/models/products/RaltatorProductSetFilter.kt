package com.tv5.common.models.products

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "options" fills the private list; every read of options builds a new array.
 */
@Serializable
data class RaltatorProductSetFilter(
    override val __typename: String,
    val filterType: String,
    @SerialName("options")
    private val optionList: List<RaltatorProductSetOptionValue>? = null,
) : GraphQLObject() {

    // The option list exposed as an array, or null when no options were sent
    val options: Array<RaltatorProductSetOptionValue>?
        get() = optionList?.toTypedArray()
}
