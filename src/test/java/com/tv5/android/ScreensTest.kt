package com.tv5.android

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputEditText
import com.tv5.android.channelpage.ChannelPageActivity
import com.tv5.android.themepage.ThemePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInBackend
import testing.registerPicasso

/**
 * The channel page, the theme page and the phone search as their screens show them over the
 * stand-in backend (screenshots in target/screenshots).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-mdpi")
class ScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StandInBackend.start()
        registerPicasso()
    }

    /** Lets the backend's answers reach the views (the bindings rebind on the next frame). */
    private fun settle(root: View) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(731, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 411, 731)
        Thread.sleep(50)
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    private fun find(root: View, text: String) = all(root, TextView::class.java).first { it.text.toString() == text }

    private fun open(cls: Class<out Activity>, slug: String): Activity =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("EXTRA_SLUG", slug)).setup().get().also { settle(it.window.decorView) }

    private fun shot(root: View, png: String) = Screenshots.writePng(Screenshots.capture(root), png)

    @Test
    fun theChannelPageShowsItsBannerStripAndThemes() {
        val root = open(ChannelPageActivity::class.java, "tv5").window.decorView
        shot(root, "channel.png")
        find(root, "TV5")
        find(root, "À voir sur TV5")
        val lists = all(root, RecyclerView::class.java)
        assertEquals(4, lists[1].adapter!!.itemCount)
        // Its tiles show their pictures (the backend's placeholders).
        assertTrue(all(lists[1], ImageView::class.java).any { ((it.drawable as? BitmapDrawable)?.bitmap?.width ?: 0) > 100 })
        find(root, "Thématiques")
        assertEquals(1, lists[2].adapter!!.itemCount)
    }

    @Test
    fun aChannelSlugWithNoPageShowsNoBlocks() {
        val root = open(ChannelPageActivity::class.java, "inconnue").window.decorView
        shot(root, "channel-unknown.png")
        assertEquals(0, all(root, RecyclerView::class.java).single().childCount)
    }

    @Test
    fun theThemePageFilterNarrowsItsGridAndResetRestoresIt() {
        val theme = open(ThemePageActivity::class.java, "fictions-et-documentaires")
        val root = theme.window.decorView
        shot(root, "theme.png")
        val grid = all(root, RecyclerView::class.java).last()
        assertEquals(7, grid.adapter!!.itemCount)
        assertTrue(find(grid, "Les Voisins du Lac").isShown)

        val filter = find(root, "Filtrer")
        filter.performClick()
        settle(root)
        val dialog = (theme as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG_META_DIALOG") as DialogFragment
        val choices = dialog.dialog!!.window!!.decorView.also { settle(it) }
        shot(choices, "theme-filters.png")
        var choice: View? = find(choices, "Documentaire")
        while (!choice!!.isClickable) choice = choice.parent as View
        choice.performClick()
        settle(root)
        shot(root, "theme-filtered.png")
        assertEquals(3, grid.adapter!!.itemCount)

        (filter.parent as ViewGroup).getChildAt(1).performClick()
        settle(root)
        assertEquals(7, grid.adapter!!.itemCount)
    }

    @Test
    fun typedWordsShowTheirOwnResultGroupsAndClearingEmptiesThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("EXTRA_REQUEST_CODE", 1).putExtra("EXTRA_KEYWORDS", "voisins"))
        val root = main.get().window.decorView
        fun groups() = all(root, RecyclerView::class.java).first().adapter!!.itemCount
        fun shows(count: Int) = repeat(10) { if (groups() != count) settle(root) }.also { assertEquals(count, groups()) }
        shows(1)
        shot(root, "search-voisins.png")
        find(root, "Émissions et films")

        val input = all(root, TextInputEditText::class.java).single()
        input.setText("les")
        shows(2)
        shot(root, "search-les.png")
        find(root, "Épisodes")

        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, input.width - 1f, 1f, 0))
        assertEquals("", input.text.toString())
        shows(0)
        shot(root, "search-cleared.png")
    }
}
