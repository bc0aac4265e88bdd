/*
 * Maps a boolean to VISIBLE or GONE on a view.
 */
package app.schedule

import android.view.View

object ViewVisibilityUtils {
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
