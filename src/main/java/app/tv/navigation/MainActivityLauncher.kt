/*
 * Starts MainTvActivity from any Context, passing the given routes as a parcelable list extra
 * under EXTRA_ROUTES.
 */
package app.tv.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.tv5.android.tv.MainTvActivity

fun Context.launchMainWithRoutes(routes: ArrayList<out Parcelable?>) {
    startActivity(
        Intent(this, MainTvActivity::class.java).putParcelableArrayListExtra("EXTRA_ROUTES", routes),
    )
}
