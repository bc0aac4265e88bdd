/*
 * Stores a LocalTime as the ISO text produced by toString and rebuilds it with LocalTime.parse.
 */
package datetime.serializers

import kotlinx.datetime.LocalTime as IsoTime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object LocalTimeSerializer : KSerializer<IsoTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): IsoTime {
        // parse accepts the forms toString writes, which is why the two can be paired; malformed
        // input throws instead of giving a default value.
        return IsoTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: IsoTime) {
        encoder.encodeString(value.toString())
    }

}
