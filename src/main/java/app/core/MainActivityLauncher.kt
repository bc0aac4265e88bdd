/*
 * Extensions that start MainActivity in one of three ways: plainly, with a parcelable route list,
 * or for a disconnect carrying request code 2 and the user-disconnected flag.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.tv5.android.MainActivity

fun Context.startMainActivity() {
    startActivity(Intent(this, MainActivity::class.java))
}

fun Context.startMainActivityWithRoutes(routes: ArrayList<out Parcelable>) {
    startActivity(Intent(this, MainActivity::class.java).apply {
        putParcelableArrayListExtra("EXTRA_ROUTES", routes)
    })
}

fun Context.startMainActivityForDisconnect(userDisconnected: Boolean) {
    startActivity(
        Intent(this, MainActivity::class.java).apply {
            putExtra("EXTRA_REQUEST_CODE", 2)
            putExtra("EXTRA_USER_DISCONNECTED", userDisconnected)
            // NEW_TASK combined with CLEAR_TASK clears the existing task, so MainActivity becomes
            // the root of a fresh one. NEW_TASK also allows the launch from a non-activity
            // context.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
    )
}
