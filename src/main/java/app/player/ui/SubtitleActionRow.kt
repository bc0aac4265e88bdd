/*
 * Playback control action whose icon is the TV subtitles drawable, identified by the
 * lb_control_subtitles id.
 */
package app.player.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import ca.tv5.video.R

class SubtitleActionRow(context: Context) : Action(
    R.id.lb_control_subtitles.toLong()
) {
    init {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_tv_subtitles)
    }
}
