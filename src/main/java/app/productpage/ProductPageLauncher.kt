/*
 * Starts ProductPageActivity from the given activity, packing the navigation info and routes into
 * extras under the same keys that ProductPageFragmentArgs.fromBundle reads.
 */
package app.productpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.ProductPageNavigationInfo
import com.tv5.android.deeplink.routes.AndroidNavigationRoute
import com.tv5.android.productpage.ProductPageActivity

fun Context.launch(activity: Activity, navInfo: ProductPageNavigationInfo, routes: ArrayList<AndroidNavigationRoute>?) {
    val productPageIntent = Intent(this, ProductPageActivity::class.java).apply {
        putExtra("EXTRA_SLUG", navInfo.body)
        // Season is taken from maxVersion and episode from minVersion; routes may be null.
        putExtra("EXTRA_SEASON", navInfo.maxVersion)
        putExtra("EXTRA_EPISODE", navInfo.minVersion)
        putExtra("EXTRA_SHOW_RECOMMENDATION", navInfo.showRecommendation)
        putParcelableArrayListExtra("EXTRA_ROUTES", routes)
    }
    activity.startActivity(productPageIntent)
}
