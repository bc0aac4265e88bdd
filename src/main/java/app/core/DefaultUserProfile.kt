/*
 * Reads the app's own package info once, at construction, and exposes its version name and code as
 * strings.
 */
package app.core

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.tv5.mobile.UserProfile

/**
 * The installed app's version, read from its package.
 */
class DefaultUserProfile(context: Context) : UserProfile {
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    override val versionName: String = packageInfo.versionName ?: ""
    /**
     * The long version code is written in decimal, so a code of 42 gives "42".
     */
    override val buildNumber: String = PackageInfoCompat.getLongVersionCode(packageInfo).toString()
    override val appVersion: String = versionName
}
