package com.tv5.android.tv

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.leanback.widget.Row
import androidx.leanback.widget.VerticalGridView
import androidx.startup.InitializationProvider
import ca.tv5.video.R
import com.squareup.picasso.PicassoProvider
import com.tv5.android.tv.home.HomeTVFragment
import com.tv5.android.tv.login.LoginTvActivity
import com.tv5.android.tv.productpage.ProductPageTvActivity
import com.tv5.android.tv.search.SearchTvActivity
import com.tv5.android.tv.themepage.CustomTitleView
import com.tv5.android.tv.themepage.ThemePageTVActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInBackend

/**
 * The TV screens on the stand-in backend, moved through with the D-pad as a remote does (keys go
 * through the window, which moves the focus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-television-mdpi")
class TvJobsTest {
    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun startBackend() { backend = StandInBackend.start() }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets the backend's answers (network threads) and the animations reach their end. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "ca.tv5.video.com.squareup.picasso")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ca.tv5.video.androidx-startup")
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get().also { settle() }
    }

    private fun Activity.press(vararg keys: Int) = keys.forEach {
        window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        window.decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        settle()
    }

    @Test
    fun theHomeListsTheBlockRowsThenProfilePrivacyAndVersionAndTheDpadEntersTheRows() {
        val home = open(MainTvActivity::class.java)
        val rows = (home.supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeTVFragment).adapter
        val names = (0 until rows.size()).map { (rows.get(it) as Row).headerItem.name }
        assertEquals(listOf("Accueil", "En vedette", "Nouveautés", "Chaînes", "Drames", "Thématiques",
            "Profil", "Politique de confidentialité", "Version"), names)
        home.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(home.findViewById<View>(R.id.container_list).hasFocus())
        // Signed out, the profile row's tile opens the login by code.
        home.press(KeyEvent.KEYCODE_DPAD_LEFT, *IntArray(5) { KeyEvent.KEYCODE_DPAD_DOWN }, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LoginTvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theHomeSearchOrbOpensTheTvSearch() {
        val home = open(MainTvActivity::class.java)
        home.findViewById<View>(R.id.title_orb).performClick()
        assertEquals(SearchTvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theProductPageShowsItsPlayButtonFocused() {
        val page = open(ProductPageTvActivity::class.java,
            Intent(app, ProductPageTvActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac"))
        val play = page.window.decorView.findFocus() as Button
        assertEquals("Épisode 1", play.text.toString())
    }

    @Test
    fun theThemePageShowsItsGridUnderItsTitleView() {
        val page = open(ThemePageTVActivity::class.java,
            Intent(app, ThemePageTVActivity::class.java).putExtra("EXTRA_SLUG", "drames"))
        assertTrue(page.findViewById<View>(R.id.browse_title_group) is CustomTitleView)
        assertTrue(page.findViewById<VerticalGridView>(R.id.browse_grid).childCount > 0)
    }
}
