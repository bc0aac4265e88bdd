package com.tv5.android.player

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import app.playback.launchExpandedControls

class RemoteMediaEndListener(
    private val activity: PlayerActivity,
    private val remoteClient: RemoteMediaClient
) : RemoteMediaClient.Callback() {
    /**
     * Opens the Cast expanded controls from the activity, then finishes it so local playback is left.
     */
    override fun onStatusUpdated() {
        activity.launchExpandedControls()
        remoteClient.unregisterCallback(this)
        activity.finish()
    }
}
