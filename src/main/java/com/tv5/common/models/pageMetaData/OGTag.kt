/*
 * Holds one property and content pair from a page's metadata, compared, hashed and printed by both
 * nullable fields.
 */
package com.tv5.common.models.pageMetaData

import kotlinx.serialization.Serializable

/**
 * Represents an OGTag
 */
@Serializable
class OGTag(
    val property: String?,
    val content: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OGTag) return false

        if (property != other.property) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // When both fields are null the hash is 0; otherwise it is 31 times property's hash plus
        // content's hash, with null counting as 0.
        var result = property?.hashCode() ?: 0
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OGTag(property=$property, content=$content)"
}
