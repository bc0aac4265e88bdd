package com.tv5.android.player

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import playback.CastNavigation

class RemoteMediaEndListener(
    private val activity: PlayerActivity,
    private val remoteClient: RemoteMediaClient
) : RemoteMediaClient.Callback() {
    /**
     * Opens CastNavigation for the activity, then finishes it so local playback is left.
     */
    override fun onStatusUpdated() {
        CastNavigation.open(activity)
        remoteClient.unregisterCallback(this)
        activity.finish()
    }
}
