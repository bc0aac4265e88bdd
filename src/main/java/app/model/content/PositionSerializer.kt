package app.model.content

import ads.model.AdBreakType
import ads.model.AdBreakTypeFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

open class PositionSerializer: KSerializer<AdBreakType> {
    override val descriptor: SerialDescriptor = tm.g_2.a("position", tm.e_2.i_2.a)

    override fun deserialize(decoder: Decoder): AdBreakType {
        // Whatever decoder.x() returns is used as the typename for AdBreakTypeFactory.
        return AdBreakTypeFactory.forTypename(decoder.x())
    }
}
