package app.core

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file (session, dismissed alerts, view counts, the last email used).
 */
val Context.appPreferences: SharedPreferences
    get() = getSharedPreferences("tv5_app_prefs", Context.MODE_PRIVATE)

object PreferenceHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = context.appPreferences
}
