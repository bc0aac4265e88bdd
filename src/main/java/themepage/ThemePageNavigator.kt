/*
 * Starts the theme page activity from any context, passing the navigation info's slug and channel
 * slug as intent extras.
 */
package themepage

import android.content.Context
import android.content.Intent
import app.navigation.ThemePageNavigationInfo
import com.tv5.android.themepage.ThemePageActivity

fun Context.navigate(navInfo: ThemePageNavigationInfo) =
    Intent(this, ThemePageActivity::class.java)
        .putExtra("EXTRA_SLUG", navInfo.slug)
        .putExtra("EXTRA_CHANNEL_SLUG", navInfo.channelSlug)
        .let { startActivity(it) }
