package common

import android.content.SharedPreferences
import storage.Store

/**
 * The app's preferences, as the application registers them in AppServices.
 */
class PreferencesStore(val preferences: SharedPreferences) : Store
