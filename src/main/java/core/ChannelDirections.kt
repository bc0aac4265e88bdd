package core

import androidx.navigation.NavDirections
import app.core.ActionSchedules

/**
 * The way to a channel's schedule: the global action_schedule_by_channel with the channel type name.
 */
object ChannelDirections {
    fun create(EXTRACHANNELTYPE: String): NavDirections = ActionSchedules.actionScheduleByChannel(EXTRACHANNELTYPE)
}
