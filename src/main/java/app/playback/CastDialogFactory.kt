/*
 * Supplies the media route dialogs: the chooser comes from the nested ThemedCastDialogFragment and
 * the controller from CastChooserFragment.
 */
package app.playback

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import ca.tv5.video.R

class CastDialogFactory : MediaRouteDialogFactory() {
    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return ThemedCastDialogFragment()
    }

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CastChooserFragment()
    }

    class ThemedCastDialogFragment : MediaRouteChooserDialogFragment() {

        override fun onCreateChooserDialog(
            context: Context,
            savedInstanceState: Bundle?
        ): MediaRouteChooserDialog {
            // The chooser uses the Material light dialog theme, and its window background is set
            // to colorPrimaryDark. If window is null, only the theme applies.
            val dialog = MediaRouteChooserDialog(context, R.style.Theme_MaterialComponents_Light_Dialog)
            dialog.window?.setBackgroundDrawableResource(R.color.colorPrimaryDark)
            return dialog
        }
    }
}
