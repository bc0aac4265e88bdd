/*
 * Sealed serializable base for video payloads such as Video and RestrictedVideo, which exposes a
 * nullable mediaId.
 */
package com.tv5.common.models.videos

import com.tv5.common.models.GraphQLObject
import kotlinx.serialization.Serializable

@Serializable
sealed class VideoElement: GraphQLObject() {
    abstract val mediaId: String?
}
