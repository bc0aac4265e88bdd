/*
 * Carries the ad context of a page's metadata as seven nullable fields. The two lists are read
 * from the "keywords" and "collections" keys. Contexts are compared, hashed and printed by value
 * over all seven fields.
 */
package com.tv5.common.models.pageMetaData

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the ad context of a page's metadata
 */
@Serializable
class AdContext(
    val slug: String?,
    val channel: String?,
    val category: String?,
    val genre: String?,
    @SerialName("keywords")
    val keywordList: List<String>?,
    val productionCountry: String?,
    @SerialName("collections")
    val collectionList: List<String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdContext) return false

        if (slug != other.slug) return false
        if (channel != other.channel) return false
        if (category != other.category) return false
        if (genre != other.genre) return false
        // Lists match element by element in order, so the same keywords in another order make two
        // contexts unequal, and a null list equals only null, not an empty list.
        if (keywordList != other.keywordList) return false
        if (productionCountry != other.productionCountry) return false
        if (collectionList != other.collectionList) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from slug's hash, 0 if null, then multiplies by 31 and adds each later field's
        // hash in equals order. For example, with only channel set, the result is 31^5 times
        // channel's hash, wrapping on Int overflow.
        var result = slug?.hashCode() ?: 0
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (genre?.hashCode() ?: 0)
        result = 31 * result + (keywordList?.hashCode() ?: 0)
        result = 31 * result + (productionCountry?.hashCode() ?: 0)
        result = 31 * result + (collectionList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdContext(slug=$slug, channel=$channel, category=$category, genre=$genre, keywordList=$keywordList" +
            ", productionCountry=$productionCountry, collectionList=$collectionList)"

}
