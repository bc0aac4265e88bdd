/*
 * Encodes a LocalDate as its ISO toString text and decodes it with LocalDate.parse, so the two
 * steps round-trip.
 */
package datetime.serializers

import kotlinx.datetime.LocalDate as IsoDate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object LocalDateSerializer : KSerializer<IsoDate> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): IsoDate {
        // Text that isn't a valid ISO date, or that names a day that doesn't exist, makes parse
        // throw, and that error reaches the caller of decode.
        return IsoDate.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: IsoDate) {
        encoder.encodeString(value.toString())
    }

}
