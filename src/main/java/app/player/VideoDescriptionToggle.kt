/*
 * Switches renderer 1 between a track group labeled "VIDEO_DESCRIPTION" and one labeled "STEREO".
 * hasVideoDescriptionTrack checks the player's current selections to find which of the two is
 * active. toggleVideoDescription then looks through the mapped track groups for the opposite label
 * and installs a selection override for that group. It also swaps the icon on whichever of the
 * optional ImageView and Leanback Action are given.
 */
package app.player

import android.content.Context
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.leanback.widget.Action

import ca.tv5.video.R

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil

object VideoDescriptionToggle {

    /**
     * A null player, a null `getCurrentTrackSelections()` result or null groups all give false. Any
     * format whose `label` equals "VIDEO_DESCRIPTION" gives true.
     */
    fun hasVideoDescriptionTrack(player: ExoPlayer?): Boolean {
        player ?: return false
        val selections = player.getCurrentTrackSelections() ?: return false
        selections.all?.forEach { group ->
            if (group != null) {
                for (i in 0 until group.length()) {
                    if ("VIDEO_DESCRIPTION" == group.getFormat(i).label) return true
                }
            }
        }
        return false
    }

    fun toggleVideoDescription(
        player: ExoPlayer?,
        trackSelector: DefaultTrackSelector,
        context: Context,
        view: ImageView? = null,
        action: Action? = null
    ) {
        val hasVideoDescription = hasVideoDescriptionTrack(player)
        // Renderer index 1 is used both here and in the override below. When there is no mapped
        // track info, nTracks is 0, so nothing changes.
        val mappedTracks = trackSelector.currentMappedTrackInfo?.getTrackGroups(1)
        val nTracks = mappedTracks?.length ?: 0

        var videoDescriptionTrackGroupIndex = -1
        // The target is the opposite of the current state. When the description track is active,
        // the search looks for "STEREO".
        val videoDescriptionType = if(hasVideoDescription) "STEREO" else "VIDEO_DESCRIPTION"
        for (i in 0 until nTracks) {
            // Only the label of each group's first format is compared.
            val type = mappedTracks?.get(i)?.getFormat(0)?.label
            if (videoDescriptionType == type) {
                videoDescriptionTrackGroupIndex = i
                break
            }
        }

        // When no group carries the target label, neither the track parameters nor the icon
        // change.
        if (videoDescriptionTrackGroupIndex != -1) {
            mappedTracks?.let {
                // The false argument leaves the renderer enabled. The override selects track 0 of
                // the matched group.
                trackSelector.setParameters(
                    TrackSelectionUtil.updateParametersWithOverride(
                        trackSelector.parameters, 1, it, false,
                        DefaultTrackSelector.SelectionOverride(videoDescriptionTrackGroupIndex, 0)
                    )
                )
            }
            // The icon shows the new state: if the description was on, the off icon is set.
            val newIcon = ContextCompat.getDrawable(context,  if(hasVideoDescription) R.drawable.ic_video_description_off else R.drawable.ic_video_description_on)

            view?.setImageDrawable(newIcon)
            action?.setIcon(newIcon)
        }
    }
}
