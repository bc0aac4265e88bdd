/*
 * Builds the Cast framework configuration: the receiver application id comes from AppConfig's
 * environment, and the media options point both the notification and the expanded controller at
 * ExpandedControlsActivity. getCastOptions builds the notification options first, wraps them in
 * media options with a custom image picker, then wraps those in the Cast options. No additional
 * session providers are supplied.
 */
package com.tv5.android.player

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.cast.MediaMetadata
import com.tv5.mobile.AppConfig

class CastOptionsProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {

        // The four media notification actions, in the order their buttons appear.
        val buttonActions = listOf("com.google.android.gms.cast.framework.action.REWIND",
                "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                "com.google.android.gms.cast.framework.action.FORWARD",
                "com.google.android.gms.cast.framework.action.STOP_CASTING")
        // Each index points into buttonActions, so all four actions also show in the compact
        // notification view; an index past 3 would name no action.
        val compatButtonActionsIndices = intArrayOf(0, 1, 2, 3)
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(ExpandedControlsActivity::class.java.name)
                .setActions(buttonActions, compatButtonActionsIndices)
                .build()

        val mediaOptions = CastMediaOptions.Builder()
                .setImagePicker(MediaImagePicker())
                .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
                .setNotificationOptions(notificationOptions)
                .build()

        return CastOptions.Builder()
                .setReceiverApplicationId(AppConfig.environment.castAppId)
                .setCastMediaOptions(mediaOptions)
                .build()
    }

    /**
     * Null means no session providers beyond the ones the framework sets up itself.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null

    /**
     * Chooses which of the metadata's images the Cast UI displays.
     */
    private class MediaImagePicker : ImagePicker() {
        override fun onPickImage(mediaMetadata: MediaMetadata, hints: ImageHints): WebImage? {

            // With no images there is nothing to pick, and indexing the list below would fail.
            if ((mediaMetadata == null) || !mediaMetadata.hasImages())
                return null
            val images = mediaMetadata.images

            // Hints of type 0 take the second image when more than one is available
            val getImage =
                if (images.size == 1)
                    0
                else if (hints.type == 0)
                    1
                else
                    0

            return images[getImage]
        }
    }
}
