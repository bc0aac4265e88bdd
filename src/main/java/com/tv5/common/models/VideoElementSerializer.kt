/*
 * Delegates both directions to one type-name serializer and reuses its descriptor; the object
 * itself only narrows the decoded result to VideoElement.
 */
package com.tv5.common.models

import com.tv5.common.models.videos.VideoElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decodes a product's videoElement into Video or RestrictedVideo, by its __typename.
 */
object VideoElementSerializer : KSerializer<VideoElement> {
    private val typeNameSerializer = GraphQLObjectTypeNameSerializer()

    override val descriptor: SerialDescriptor = typeNameSerializer.descriptor

    /**
     * The cast throws ClassCastException if the decoded object is not a VideoElement.
     */
    override fun deserialize(decoder: Decoder): VideoElement =
        typeNameSerializer.deserialize(decoder) as VideoElement

    override fun serialize(encoder: Encoder, value: VideoElement) = typeNameSerializer.serialize(encoder, value)
}
