package app.model.content

import ads.model.AdBreakType
import ads.model.AdBreakTypeFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

open class PositionSerializer: KSerializer<AdBreakType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("position", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): AdBreakType {
        // Whatever decoder.decodeString() returns is used as the typename for AdBreakTypeFactory.
        return AdBreakTypeFactory.forTypename(decoder.decodeString())
    }
}
