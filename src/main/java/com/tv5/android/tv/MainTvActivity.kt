/*
 * Hosts the TV home screen. onCreate applies the theme before super and wires the AppViewModel's
 * router to a NavigationHandler. It then sets the layout, attaches the background manager to the
 * window, and enqueues two periodic WorkManager jobs that each need a network connection. Routes
 * from the EXTRA_ROUTES extra are opened on first creation and again each time a new intent
 * arrives. Key presses go to the home fragment first, and the search key opens search.
 */
package com.tv5.android.tv

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BackgroundManager
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ca.tv5.video.R
import com.tv5.android.tv.androidhome.AndroidTvPromotedChannelSynchronizer
import com.tv5.android.tv.androidhome.AndroidTvWatchNextChannelSynchronizer
import com.tv5.android.tv.home.HomeTVFragment
import app.core.AppViewModel
import app.navigation.route.toNavigationRoutes
import com.tv5.android.deeplink.routes.AndroidNavigationRoute
import app.search2.launchSearch
import app.tv.navigation.NavigationHandler
import java.util.concurrent.TimeUnit

class MainTvActivity : FragmentActivity() {

    private lateinit var appViewModel: AppViewModel

    private val backgroundManager by lazy { BackgroundManager.getInstance(this) }

    /**
     * Yields null when the intent or its EXTRA_ROUTES extra is missing; otherwise it converts the
     * parcelable routes into navigation routes.
     */
    private fun routesFrom(intent: Intent?) = intent?.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")?.toNavigationRoutes()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        appViewModel = ViewModelProvider(this).get(AppViewModel::class.java)
        appViewModel.router()
            .navigators()
            .setDelegate(NavigationHandler(this))
        setContentView(R.layout.activity_main_tv)
        backgroundManager.attach(window)

        scheduleTvPromotedChannelSync()
        scheduleWatchNextChannelSync()

        // savedInstanceState is null only on first creation, so recreating the activity, for
        // example after rotation, does not reopen the launch routes.
        savedInstanceState ?: appViewModel.router()
            .openRoutes(routesFrom(intent))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        (supportFragmentManager.findFragmentById(R.id.home_fragment) as? HomeTVFragment)?.handleKeyEvent(keyCode, event)
        // HomeTVFragment's result is ignored, so the default key handling still runs after the
        // fragment sees the key.
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent opens nothing; otherwise its routes are opened in the existing activity.
        intent?.let { appViewModel.router().openRoutes(routesFrom(it)) }
    }

    override fun onResume() {
        super.onResume()
        appViewModel.router()
            .resume()
    }

    override fun onSearchRequested(): Boolean {
        launchSearch(this)
        // Returning true marks the search request as handled here.
        return true
    }

    private fun scheduleTvPromotedChannelSync() {
        // Runs the promoted-channel synchronizer every 4 hours, only while connected to a network.
        WorkManager.getInstance(baseContext)
            .enqueue(
                PeriodicWorkRequest.Builder(
                    AndroidTvPromotedChannelSynchronizer::class.java,
                    4,
                    TimeUnit.HOURS
                )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
    }

    private fun scheduleWatchNextChannelSync() {
        // Runs the watch-next synchronizer hourly under the same network constraint.
        WorkManager.getInstance(baseContext)
            .enqueue(
                PeriodicWorkRequest.Builder(
                    AndroidTvWatchNextChannelSynchronizer::class.java,
                    1,
                    TimeUnit.HOURS
                )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
    }
}
