package app.exit

import android.app.Activity

/**
 * Leaves the screen that asked to be closed.
 */
object ExitNavigator {
    fun close(activity: Activity) {
        activity.finish()
    }
}
