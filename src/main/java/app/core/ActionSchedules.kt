/*
 * Builds the navigation directions for the schedule-by-channel action, putting the given channel
 * type string into the argument bundle under EXTRA_CHANNEL_TYPE.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import ca.tv5.video.R

sealed class ActionSchedules {
    companion object {
        fun actionScheduleByChannel(EXTRACHANNELTYPE: String): NavDirections =
            ActionScheduleByChannel(EXTRACHANNELTYPE)
    }

    /**
     * As a data class, two directions built with the same channel type compare equal.
     */
    private data class ActionScheduleByChannel(
        private val EXTRACHANNELTYPE: String
    ) : NavDirections {
        override fun getActionId() = R.id.action_schedule_by_channel

        override fun getArguments() = Bundle().apply {
            putString("EXTRA_CHANNEL_TYPE", EXTRACHANNELTYPE)
        }
    }
}
