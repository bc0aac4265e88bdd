/*
 * Serializable Profile subtype for an extra, requiring typename, id, title, summary and duration
 * in the payload.
 */
package com.tv5.common.models.products

import kotlinx.serialization.Serializable

@Serializable
data class ExtraProfile(
    override val __typename: String,
    override val id: String,
    override val title: String,
    override val summary: String,
    private var duration: Int
) : Profile() {
    override val typeName: String
        get() = __typename
}
