package app.navigation.route

import android.os.Parcelable

/**
 * A navigation route that can travel in an intent, inside an AndroidNavigationRoute.
 */
interface Route : Parcelable
