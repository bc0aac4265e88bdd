/*
 * Starts the TV privacy page activity from any Context.
 */
package app.privacy

import android.content.Context
import android.content.Intent

import com.tv5.android.tv.privacypage.PrivacyPageTvActivity

fun Context.openPrivacyPage() {
    startActivity(Intent(this, PrivacyPageTvActivity::class.java))
}
