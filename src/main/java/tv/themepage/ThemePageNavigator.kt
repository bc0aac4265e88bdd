/*
 * Opens the theme page TV activity for a slug and channel slug, passing them as the extras
 * ThemePageFragment reads back.
 */
package tv.themepage

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import app.navigation.ThemePageNavigationInfo
import com.tv5.android.tv.themepage.ThemePageTVActivity

fun FragmentActivity.navigateToThemePage(navInfo: ThemePageNavigationInfo) {
    // Scene transition options built from this activity.
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@navigateToThemePage).toBundle()
    val intent = Intent(this@navigateToThemePage, ThemePageTVActivity::class.java).apply {
        putExtra("EXTRA_SLUG", navInfo.slug)
        putExtra("EXTRA_CHANNEL_SLUG", navInfo.channelSlug)
    }
    startActivity(intent, options)
}
