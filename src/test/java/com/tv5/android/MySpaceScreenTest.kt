package com.tv5.android

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding2.DetailHeaderBinding
import app.ui.binding2.TileBinding2
import org.robolectric.shadows.ShadowPopupMenu
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.account3.TooltipCallback
import app.core.AppComponentHolder
import app.core.SharedPrefsKeyValueStore
import com.tv5.android.ui.TileTooltipView
import ca.tv5.video.R
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.StandInBackend
import testing.registerPicasso

/**
 * "Mon espace" of a signed-in user (Alice of the stand-in backend, signed in through Firebase
 * Auth): her favorites and viewed products in their strips (screenshot in target/screenshots).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-mdpi")
class MySpaceScreenTest {

    @Before
    fun start() {
        StandInBackend.start()
        registerPicasso()
    }

    companion object {
        /** Signed in before the app starts, as a Firebase session kept from an earlier run. */
        @BeforeClass @JvmStatic
        fun signIn() {
            val auth = FirebaseAuth.getInstance()
            if (!auth.createUserWithEmailAndPassword("alice@example.com", "secret1").isSuccessful) {
                auth.signInWithEmailAndPassword("alice@example.com", "secret1")
            }
        }

        @AfterClass @JvmStatic
        fun signOut() = FirebaseAuth.getInstance().signOut()
    }

    /** The page's lists once [shown] holds for them, for up to 30 s (the backend answers on its own threads). */
    private fun lists(root: View, shown: (List<Int>) -> Boolean): List<Int> {
        var counts = emptyList<Int>()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(731, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 411, 731)
            counts = all(root, RecyclerView::class.java).map { (it as RecyclerView).adapter?.itemCount ?: 0 }
            if (shown(counts)) return counts
            Thread.sleep(50)
        }
        return counts
    }

    private fun all(view: View, type: Class<out View>): List<View> =
        (if (type.isInstance(view)) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun mySpaceShowsTheSignedInUsersStripsAndAFavoriteAddedThenRemoved() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.profile)
        val root = main.window.decorView
        // the page's blocks, then her favorites strip and her viewed-products strip
        assertEquals(listOf(2, 1, 2), lists(root) { it == listOf(2, 1, 2) })
        // her email under her picture, clear of it, and each strip under its title
        val header = DataBindingUtil.findBinding<DetailHeaderBinding>(all(root, RecyclerView::class.java).first())!!
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        fun clear() = top(header.footerText) >= top(header.rightIcon) + header.rightIcon.height
        lists(root) { header.footerText.text.toString() == "alice@example.com" && clear() }
        assertTrue("email at ${top(header.footerText)}, picture at ${top(header.rightIcon)} + ${header.rightIcon.height}", clear())
        for (title in listOf("Mes favoris", "Continuer à regarder")) assertTrue(all(root, TextView::class.java).any { it.isShown && (it as TextView).text.toString() == title })
        Screenshots.writePng(Screenshots.capture(root), "my-space.png")
        // the button at the page's top that opens About shows its word (the info icon)
        assertEquals(main.getDrawable(R.drawable.ic_infos)!!.constantState, header.backButton.drawable?.constantState)
        // a viewed tile's bar shows how far she watched
        assertTrue(all(root, ProgressBar::class.java).any { it.isShown && (it as ProgressBar).progress > 0 })

        // as the product page's favorite button does it
        val favorites = AppComponentHolder.component.markAsFavoriteUseCase
        favorites.execute("doc-1", true)
        assertEquals(listOf(2, 2, 2), lists(root) { it == listOf(2, 2, 2) })
        favorites.execute("doc-1", false)
        assertEquals(listOf(2, 1, 2), lists(root) { it == listOf(2, 1, 2) })
    }

    @Test
    fun aViewedTilesButtonOrLongClickOpensItsMenuWhoseRemoveDismissesIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.profile)
        val root = main.window.decorView
        lists(root) { it == listOf(2, 1, 2) }
        val tile = (all(root, RecyclerView::class.java).last() as RecyclerView).getChildAt(0)
        // its play area shows its word
        assertEquals(main.getDrawable(R.drawable.ic_play_stroked)!!.constantState, DataBindingUtil.getBinding<TileBinding2>(tile)!!.leadingIcon.drawable?.constantState)
        // the one-time tooltip over the first tile tells of the long click, which opens the menu
        assertTrue(all(tile, TextView::class.java).any { it.isShown && (it as TextView).text.startsWith("Appuyez longuement") })
        // touched, it fades out and is seen: a later start shows it no more
        all(tile, TileTooltipView::class.java).single().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(TooltipCallback(SharedPrefsKeyValueStore(main)).isConsumed())
        tile.performLongClick()
        assertEquals("Retirer de la liste", ShadowPopupMenu.getLatestPopupMenu().menu.getItem(0).title)
        // the tile's button opens it too; its option dismisses the product
        DataBindingUtil.getBinding<TileBinding2>(tile)!!.trailingIcon.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertEquals(listOf(2, 1, 1), lists(root) { it == listOf(2, 1, 1) })
        Screenshots.writePng(Screenshots.capture(root), "my-space-dismissed.png")
    }
}
