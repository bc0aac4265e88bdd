/*
 * Controller dialog fragment whose only change is to build a CastDialog in place of the default
 * media route controller dialog.
 */
package app.playback

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

class CastChooserFragment : MediaRouteControllerDialogFragment() {

    override fun onCreateControllerDialog(
        context: Context,
        savedInstanceState: Bundle?
    ): MediaRouteControllerDialog {
        return CastDialog(context)
    }
}
