package app.player.ui

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action
import ca.tv5.video.R

/**
 * Playback control action showing the video description icon.
 */
class DescriptionActionRow(context: Context) : Action(
    R.id.lb_control_description.toLong()) {

    /**
     * Always starts with the "off" icon; any other state must be set later.
     */
    init {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_video_description_off)
    }
}
