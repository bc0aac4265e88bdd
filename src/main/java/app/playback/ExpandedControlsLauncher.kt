/*
 * Extension that opens ExpandedControlsActivity from any Context.
 */
package app.playback

import android.content.Context
import android.content.Intent
import com.tv5.android.player.ExpandedControlsActivity

fun Context.launchExpandedControls() {
    startActivity(Intent(this, ExpandedControlsActivity::class.java))
}
