/*
 * Opens the TV product page for a navigation info object. The extras are keyed by string literals,
 * so the receiving activity must read the same keys.
 */
package app.navigation4

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.navigation.ProductPageNavigationInfo
import com.tv5.android.tv.productpage.ProductPageTvActivity

fun FragmentActivity.startProductPage(navInfo: ProductPageNavigationInfo) {
    val intent = Intent(this, ProductPageTvActivity::class.java)
    // The slug comes from body, the season from maxVersion and the episode from minVersion.
    intent.putExtra("EXTRA_SLUG", navInfo.body)
    intent.putExtra("EXTRA_SEASON", navInfo.maxVersion)
    intent.putExtra("EXTRA_EPISODE", navInfo.minVersion)
    intent.putExtra("EXTRA_SHOW_RECOMMENDATION", navInfo.showRecommendation)
    startActivity(intent)
}
