package com.tv5.common.models.pageMetaData

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PageMetaDataConfiguration(
    @SerialName("__typename")
    private val typename: String,
    val title: String? = null,
    val description: String? = null,
    val keywords: String? = null,
    val language: String? = null,
    val canonicalUrl: String? = null,
    val productMetaData: ProductMetaData? = null,
    val robots: String? = null,
    val ogTags: Array<OGTag>? = null,
    var adContext: AdContext? = null,
    val jsonLd: String? = null

) : GraphQLObject() {
    /**
     * Exposes the decoded "__typename" value through GraphQLObject's typeName.
     */
    override val typeName: String get() = typename

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageMetaDataConfiguration) return false

        // Equality checks typename and seven nullable fields, but not ogTags, adContext or jsonLd,
        // so instances differing only there compare equal.
        if (typename != other.typename) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (keywords != other.keywords) return false
        if (language != other.language) return false
        if (canonicalUrl != other.canonicalUrl) return false
        if (productMetaData != other.productMetaData) return false
        if (robots != other.robots) return false

        return true
    }



    override fun hashCode(): Int {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes;
        // each null field adds 0 before the next multiply by 31.
        var result = typename.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (keywords?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (canonicalUrl?.hashCode() ?: 0)
        result = 31 * result + (productMetaData?.hashCode() ?: 0)
        result = 31 * result + (robots?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the same eight fields that equals compares, leaving out ogTags, adContext and
        // jsonLd.
        return "PageMetaDataConfiguration(__typename=${typename}, title=$title, description=$description, keywords=$keywords, language=$language, canonicalUrl=$canonicalUrl, productMetaData=$productMetaData, robots=$robots)"
    }

}
