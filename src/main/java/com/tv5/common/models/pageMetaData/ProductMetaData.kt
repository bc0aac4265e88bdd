/*
 * Holds product metadata decoded with kotlinx.serialization; only __typename is required, so input
 * without it fails to decode, while any other missing field stays null.
 */
package com.tv5.common.models.pageMetaData

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductMetaData(
    override val __typename: String,
    val title: String? = null,
    val type: String? = null,
    val seasonName: String? = null,
    val seasonNumber: Int? = null,
    val episodeName: String? = null,
    val episodeNumber: Int? = null,
    val category: String? = null,
    val channel: String? = null,
    val kind: String? = null,
    val fmcApplicationId: String? = null,
    val productionCompany: String? = null,
    val productionCountry: String? = null,
    @SerialName("keywords") val keywordsList: List<String>? = null,
    val raltatorObjective: String? = null,
    val raltatorTargetAudience: String? = null,
    @SerialName("raltatorDifficulties") val raltatorDifficultiesList: List<String>? = null,
    @SerialName("raltatorThemes") val raltatorThemesList: List<String>? = null
) : GraphQLObject() {
    // Keywords as an array, or null when none were sent
    val keywords: Array<String>?
        get() = keywordsList?.toTypedArray()
}
