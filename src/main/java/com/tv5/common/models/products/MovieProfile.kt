/*
 * Serializable movie profile in which duration and releaseYear are non-null Ints with no defaults,
 * so decoding fails if either is null.
 */
package com.tv5.common.models.products

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MovieProfile(
    @SerialName("__typename") private val typename: String,
    override val id: String,
    override val title: String,
    override val summary: String,
    val duration: Int,
    val releaseYear: Int
) : Profile() {
    /**
     * Satisfies Profile by returning the decoded __typename.
     */
    override val typeName: String
        get() = typename

}
