/*
 * Maps app channel types to schedule-loader channels; only the tv5 and unis constants are
 * supported.
 */
package app.account3

import app.data.ScheduleLoader.ScheduleChannel
import app.model.content.ChannelTypes
import com.tv5.common.models.ChannelType

/**
 * Converts com.tv5.common.models.ChannelType to repository ScheduleChannel.
 * Returns null for unsupported channel types.
 */
fun ChannelType.toRepositoryType(): ScheduleChannel? =
    mapRepositoryType(type = this)

private fun mapRepositoryType(type: ChannelType): ScheduleChannel? = when (type) {
    ChannelTypes.tv5 -> ScheduleChannel.TV5
    ChannelTypes.unis -> ScheduleChannel.UNIS
    else -> {
        "Unsupported SchedulePageRepository for ChannelType : ${type.name}"
            .let(::print)
        // Any other type prints a message and maps to null, which ChannelBlocksUseCase answers
        // with an empty block list.
        null
    }
}
