/*
 * Models a video element that returns a numeric code and a reason instead of playable data, with
 * typeName echoing the serialized __typename.
 */
package com.tv5.common.models.videos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestrictedVideo(
    @Suppress("PropertyName")
    @SerialName("__typename")
    override val __typename: String,

    override val mediaId: String,
    val code: Int,
    val reason: String
) : VideoElement() {
    override val typeName: String
        get() = __typename
}
