/*
 * Applies hasSpecialLabel to the video-description button: true shows it and routes taps to
 * toggleVideoDescription, false hides it and removes the click listener.
 */
package com.tv5.android.player

import android.view.View
import android.widget.ImageButton

internal class VideoDescriptionVisibility(
    private val videoDescriptionView: ImageButton,
    private val activity: PlayerActivity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        videoDescriptionView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible)
            videoDescriptionView.setOnClickListener { view ->
                activity.playerManager.toggleVideoDescription(videoDescriptionView)
            }
        else
            videoDescriptionView.setOnClickListener(null)
    }
}
