/*
 * Parcelable wrapper around a Route; @Keep stops shrinkers renaming or removing it.
 */
package com.tv5.android.deeplink.routes

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.navigation.route.Route

@Keep
@Parcelize
data class AndroidNavigationRoute(val route: Route) : Parcelable
