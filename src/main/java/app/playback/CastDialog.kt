/*
 * Restyles the media route controller dialog after the base onCreate has built it. Three sections
 * get background colours from resources, the positive button gets the CastDialogButton text
 * appearance, and the first child of the volume control gets a new icon.
 */
package app.playback

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.mediarouter.app.MediaRouteControllerDialog
import ca.tv5.video.R

class CastDialog(context: Context) : MediaRouteControllerDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because the views looked up below are only there once the base
        // class has set up its layout.
        super.onCreate(savedInstanceState)

        // Apply the app's colours to the dialog sections
        findViewById<View>(R.id.mr_title_bar)?.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.cast_dialog_title_bar, null)
        )
        findViewById<View>(R.id.mr_media_main_control)?.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.cast_dialog_media_controls, null)
        )
        findViewById<View>(R.id.buttonPanel)?.setBackgroundColor(
            ResourcesCompat.getColor(context.resources, R.color.cast_dialog_panel, null)
        )
        // android.R.id.button1 is the dialog's positive button. Every lookup here is null-checked,
        // so a view that is not found is skipped rather than failing.
        findViewById<TextView>(android.R.id.button1)?.let {
            TextViewCompat.setTextAppearance(it, R.style.CastDialogButton)
        }

        // Replace the volume icon when it is the first child
        findViewById<ViewGroup>(R.id.mr_volume_control)
            ?.takeIf { it.childCount > 0 }
            ?.takeIf { it.getChildAt(0) is AppCompatImageView }
            ?.let {
                // The two takeIf checks above guarantee that this cast succeeds.
                val volumeOnImage =
                    it.getChildAt(0) as AppCompatImageView
                volumeOnImage.setImageResource(R.drawable.ic_cast_volume_on_24)
            }
    }
}
