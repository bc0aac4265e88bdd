/*
 * Implements the Preferences interface on top of a private SharedPreferences file, writing each
 * value synchronously through commit.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import storage.Preferences

class SharedPrefsKeyValueStore(context: Context) : Preferences {
    companion object

    private val prefs: SharedPreferences = context.getSharedPreferences("tv5_shared_prefs", Context.MODE_PRIVATE)

    /**
     * Returns the boolean stored under the key, or false when nothing is stored.
     */
    override fun contains(key: String): Boolean = prefs.getBoolean(key, false)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).commit()
    }
}
