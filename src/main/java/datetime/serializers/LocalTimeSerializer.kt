package datetime.serializers

import datetime.IsoTime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import descriptors.SerialKinds
import descriptors.primitiveDescriptor

/**
 * Stores an IsoTime as one string primitive, never as separate hour and minute fields.
 */
object LocalTimeSerializer : KSerializer<IsoTime> {
    override val descriptor: SerialDescriptor = primitiveDescriptor("kotlinx.datetime.LocalTime", SerialKinds.StringKind)

    /**
     * Reading works only while IsoTime.parse accepts what IsoTime.toString writes.
     */
    override fun deserialize(decoder: Decoder): IsoTime {
        return IsoTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: IsoTime) {
        encoder.encodeString(value.toString())
    }

}
