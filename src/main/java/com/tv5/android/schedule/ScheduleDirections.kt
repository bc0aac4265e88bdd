/*
 * Wraps ChannelDirections so that a channel type name becomes navigation directions.
 */
package com.tv5.android.schedule

import androidx.navigation.NavDirections
import core.ChannelDirections

sealed class ScheduleDirections {
    companion object {
        fun toDirections(EXTRACHANNELTYPE: String): NavDirections = ChannelDirections.create(EXTRACHANNELTYPE)
    }
}
