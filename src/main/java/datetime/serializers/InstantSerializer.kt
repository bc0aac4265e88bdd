/*
 * Writes a kotlinx.datetime Instant as one string using its ISO-8601 toString form, and reads it
 * back with Instant.parse, which throws on malformed text.
 */
package datetime.serializers

import kotlinx.datetime.Instant as Timestamp

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object InstantSerializer : KSerializer<Timestamp> {
    /**
     * PrimitiveKind.STRING makes formats treat the value as a plain string rather than as an
     * object with fields.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Timestamp {
        return Timestamp.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Timestamp) {
        encoder.encodeString(value.toString())
    }

}
