/*
 * Expanded Cast controller screen that adds a Cast button to its options menu and gives that
 * button's route dialogs a CastDialogFactory.
 */
package com.tv5.android.player

import android.view.Menu
import androidx.mediarouter.app.MediaRouteButton
import app.playback.CastDialogFactory
import ca.tv5.video.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

class ExpandedControlsActivity : ExpandedControllerActivity() {


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        super.onCreateOptionsMenu(menu)

        menuInflater.inflate(R.menu.expanded_controller, menu)

        // The item id must exist in the menu inflated just above, so the inflate has to come
        // first.
        val mediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this, menu, ca.tv5.video.R.id.media_route_menu_item)

        (mediaRouteMenuItem.actionView as MediaRouteButton).dialogFactory = CastDialogFactory()

        // Returning true keeps the menu displayed.
        return true
    }
}
