/*
 * Launches ErrorPageActivity from any Context, passing only the navigation info's subtitle as the
 * "EXTRA_ERROR" string extra.
 */
package app.errorpage2

import android.content.Context
import android.content.Intent
import app.navigation.ErrorPageNavigationInfo
import com.tv5.android.errorpage.ErrorPageActivity

fun Context.startErrorPage(errorPageNavigationInfo: ErrorPageNavigationInfo) {
    startActivity(Intent(this, ErrorPageActivity::class.java)
        .putExtra("EXTRA_ERROR", errorPageNavigationInfo.subtitle))
}
