/*
 * Launches PlayerTvActivity with four extras copied from a VideoNavigationInfo. The keys are
 * private constants, so only this file writes them.
 */
package app.player.ui

import android.content.Context
import android.content.Intent
import app.navigation.VideoNavigationInfo
import com.tv5.android.tv.player.PlayerTvActivity

private const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
private const val EXTRA_LANDSCAPE_IMAGE_URL = "EXTRA_LANDSCAPE_IMAGE_URL"
private const val EXTRA_TITLE = "EXTRA_TITLE"
private const val EXTRA_VIEWED_PROGRESS = "EXTRA_VIEWED_PROGRESS"

fun Context.startPlayerActivity(navInfo: VideoNavigationInfo) {
    val intent = Intent(this, PlayerTvActivity::class.java).also {
        it.putExtra(EXTRA_PRODUCT_ID, navInfo.version)
        it.putExtra(EXTRA_LANDSCAPE_IMAGE_URL, navInfo.url)
        it.putExtra(EXTRA_TITLE, navInfo.locale)
        // A null versionCode is sent as 0.
        it.putExtra(EXTRA_VIEWED_PROGRESS, navInfo.versionCode ?: 0)
    }
    startActivity(intent)
}
