package com.tv5.android

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.navigation.Navigation
import app.core.startMainActivityForDisconnect
import ca.tv5.video.R
import com.tv5.android.errorpage.ErrorPageActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tv5.android.productpage.ProductPageActivity
import com.tv5.android.tv.MainTvActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend
import testing.registerPicasso

/**
 * The app's start: the TV redirect, the two request codes MainActivity answers when it is
 * relaunched, the home page it opens on and the error page's way back home.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val started = ArrayList<ActivityController<MainActivity>>()

    /** Robolectric creates the manifest's providers only when queried; Picasso reads its context from its own. */
    private fun mainScreen() = registerPicasso()
        .let { Robolectric.buildActivity(MainActivity::class.java).setup() }.also { started.add(it) }

    /** A home left open would take in the backend's late answers and lay itself out during the next test's start. */
    @After
    fun closeScreens() {
        started.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun aTvDeviceIsHandedToTheTvActivity() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertEquals(MainTvActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aForcedDisconnectLogsOut() {
        val main = mainScreen()
        app.startMainActivityForDisconnect(true)
        main.newIntent(shadowOf(app).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        val navController = Navigation.findNavController(main.get(), R.id.nav_host_fragment)
        assertEquals(R.id.login, navController.currentDestination?.id)
    }

    @Test
    fun requestCodeOneOpensTheSearchForItsKeywords() {
        val main = mainScreen()
        main.newIntent(
            Intent(app, MainActivity::class.java)
                .putExtra("EXTRA_REQUEST_CODE", 1)
                .putExtra("EXTRA_KEYWORDS", "cuisine"),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val entry = Navigation.findNavController(main.get(), R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(R.id.search, entry.destination.id)
        assertEquals("cuisine", entry.arguments?.getString("EXTRA_KEYWORDS"))
    }

    @Test
    fun theErrorPageButtonReturnsHome() {
        val page = Robolectric.buildActivity(
            ErrorPageActivity::class.java,
            Intent(app, ErrorPageActivity::class.java).putExtra("EXTRA_ERROR", "page-inconnue"),
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        page.bindings.titleView.performClick()
        assertTrue(page.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    /** The first view under [view] that shows [text], waiting up to 30 s for the page to load. */
    private fun findText(view: View, text: String): View {
        repeat(300) {
            // The bindings rebind on the next frame: the main looper's clock has to move.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
            find(view, text)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no view shows $text")
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theAppOpensOnTheHomePageOfTheBackend() {
        StandInBackend.start()
        val main = mainScreen().get()
        assertNotNull(findText(main.window.decorView, "Les Voisins du Lac"))
    }

    @Test
    fun aHomeTileShowsItsTitleAndATapOpensItsProductPage() {
        StandInBackend.start()
        val title = findText(mainScreen().get().window.decorView, "La Route des Phares")
        assertTrue(title.isShown)
        // The tile's artwork card sits beside its texts.
        (title.parent.parent as ViewGroup).getChildAt(0).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ProductPageActivity::class.java.name, next.component?.className)
        assertEquals("la-route-des-phares", next.getStringExtra("EXTRA_SLUG"))
    }
}
