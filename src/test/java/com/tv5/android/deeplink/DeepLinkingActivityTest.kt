package com.tv5.android.deeplink

import android.content.Intent
import android.net.Uri
import app.navigation.route.ChannelPageRoute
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

/**
 * A VIEW intent of the app's scheme opens the main screen on the link's route (pending: move to
 * src/test/java once MainActivity and the view model factory build).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkingActivityTest {
    @Test
    fun aChannelLinkOpensTheMainScreenOnTheChannelPage() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tv5unis://chaines/tv5"))
        val activity = Robolectric.buildActivity(DeepLinkingActivity::class.java, link).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val routes = started.getParcelableArrayListExtra<AndroidNavigationRoute>("EXTRA_ROUTES")!!
        assertEquals(listOf(ChannelPageRoute("tv5")), routes.map { it.route })
        assertTrue(activity.get().isFinishing)
    }
}
