/*
 * Checks that DeepLinkingActivity, given a VIEW intent, starts MainActivity with the link's route
 * in EXTRA_ROUTES. For an app-scheme link this happens during setup, and the activity finishes
 * itself. For an https link on the web host, the start comes later and is polled for. The manifest
 * must also resolve that https link to DeepLinkingActivity.
 */
package com.tv5.android.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.navigation.route.ChannelPageRoute
import app.navigation.route.ProductPageRoute
import com.tv5.android.MainActivity
import com.tv5.android.deeplink.routes.AndroidNavigationRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend

/**
 * A VIEW intent of the app's scheme opens the main screen on the link's route.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkingActivityTest {
    @Test
    fun aChannelLinkOpensTheMainScreenOnTheChannelPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tv5unis://chaines/tv5"))
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup()
        // The start is already recorded once setup returns, so no looper idling is needed for an
        // app-scheme link.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val routes = started.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")!!
        assertEquals(listOf(ChannelPageRoute("tv5")), routes.map { it.route })
        // The deep-link activity finishes itself after handing over.
        assertTrue(activity.get().isFinishing)
    }

    /** The manifest's web host and the link code's are one setting: such a link opens its product's page. */
    @Test
    fun aWebLinkOfTheWebAppsHostOpensItsProductPage() {
        StandInBackend.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/le-dernier-hiver")).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Checks the manifest's filter: a browsable https link to this host must resolve to
        // DeepLinkingActivity.
        assertEquals(DeepLinkingActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup()
        var started: Intent? = null
        // The start comes later, so this polls up to 100 times: 100 ms of real time, then a looper
        // idle, then a check for a started intent. It stops once one is found.
        repeat(100) { if (started == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(app).nextStartedActivity } }
        val routes = started!!.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")!!
        // A web path of one slug gives a product route with only the slug set.
        assertEquals(listOf(ProductPageRoute("le-dernier-hiver", null, null)), routes.map { it.route })
    }
}
