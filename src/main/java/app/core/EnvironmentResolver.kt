/*
 * Chooses the app environment from the string stored under "Environment" in Preferences, falling
 * back to RELEASE when that value is missing or matches no known key.
 */
package app.core

import com.tv5.mobile.AppConfig.Environment
import storage.Preferences

object EnvironmentResolver {

    private fun readStoredEnvironment(
        settingsStorage: Preferences
    ): Environment? =
        settingsStorage.getString("Environment")
            ?.let(::fromKey)

    /**
     * Exact, case-sensitive match against each constant's key; for example, a stored value equal
     * to QA.key gives QA, and any other string gives null.
     */
    private fun fromKey(key: String): Environment? =
        when (key) {
            Environment.DEBUG.key -> Environment.DEBUG
            Environment.QA.key -> Environment.QA
            Environment.STAGING.key -> Environment.STAGING
            Environment.RELEASE.key -> Environment.RELEASE
            else -> null
        }

    /**
     * "release".uppercase() yields "RELEASE", so the fallback is Environment.RELEASE.
     */
    fun getEnvironment(settingsStorage: Preferences): Environment {
        return readStoredEnvironment(settingsStorage)
            ?: Environment.valueOf("release".uppercase())
    }
}
