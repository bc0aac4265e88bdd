package app.search2

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tv5.android.tv.search.SearchTvActivity

/**
 *   Starts [SearchTvActivity] from [activity], building the intent with this [Context].
 */
fun Context.launchSearch(activity: Activity) {
    // The receiver context only supplies the package used to resolve this explicit component.
    val intent = Intent(this, SearchTvActivity::class.java)
    activity.startActivity(intent)
}
