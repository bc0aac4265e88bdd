package app.model.content

import ads.model.AdBreakType
import ads.model.AdBreakTypeFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class PositionSerializer: KSerializer<AdBreakType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("position", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AdBreakType {
        // Whatever decoder.decodeString() returns is used as the typename for AdBreakTypeFactory.
        return AdBreakTypeFactory.forTypename(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: AdBreakType) {
        // The inverse of deserialize: the typename that AdBreakTypeFactory turns into this type.
        encoder.encodeString(listOf("PRE_ROLL", "MID_ROLL", "POST_ROLL").first { AdBreakTypeFactory.forTypename(it) == value })
    }
}
