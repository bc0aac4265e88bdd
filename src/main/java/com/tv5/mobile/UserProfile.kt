package com.tv5.mobile

/**
 * The installed app's version, as the About page and the analytics report it.
 */
interface UserProfile {
    val versionName: String
    val buildNumber: String
    val appVersion: String
}
