/*
 * Robolectric tests that build the app's real activities on a fixed 411×731 mdpi screen with
 * native graphics, load them from StandInBackend, and check what the screens show and where taps
 * lead. Each test builds an activity and pumps it with settle until the backend's answers are
 * bound. It then searches the view tree by type or exact text and asserts sizes, visibility, item
 * counts, and the next started intent or navigation destination. Screenshots are written along the
 * way. The backend is started before every test, so each activity's first loads already reach it.
 */
package com.tv5.android

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdsBlockViewModel
import app.blocks2.BlockAdapter
import app.collection.ui.CreateAccountTeaserViewModel
import app.collection.ui.PromotionalBannersStripViewModel
import com.google.android.gms.ads.AdView
import ca.tv5.video.R
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.MotionEvent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputEditText
import com.tv5.android.channelpage.ChannelPageActivity
import com.tv5.android.player.PlayerActivity
import com.tv5.android.ui.FavoriteButton
import com.tv5.android.themepage.ThemePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * A getter, so each use reads the current test's application.
     * shadowOf(app).nextStartedActivity pops started intents oldest first, so each read consumes
     * one intent.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test's activity is built, so the screens' first requests and image loads go
     * through what these calls set up.
     */
    @Before
    fun start() {
        StandInBackend.start()
        registerPicasso()
    }

    /** Lets the backend's answers reach the views (the bindings rebind on the next frame). */
    private fun settle(root: View) = repeat(20) {
        // Each pass advances the main looper's clock by 100 ms and runs what falls due, so 20
        // passes move 2 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // Exact 411×731 px specs match the class's w411dp-h731dp at mdpi, where 1 dp is 1 px.
        // Laying out by hand gives views real sizes and positions, since no real frame runs.
        root.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(731, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 411, 731)
        // Real time for answers arriving on other threads; each settle waits at least 1 s of wall
        // time.
        Thread.sleep(50)
    }

    /**
     * Depth-first, pre-order: the view itself comes before its children, and children come in
     * index order. first() therefore picks the outermost match, and last() the deepest or latest
     * one. The cast cannot yield null because isInstance was checked first.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), type) } } ?: emptyList())

    /**
     * Exact match on the whole text. If no TextView matches, first throws, so a bare find call
     * also asserts that the text is present.
     */
    private fun find(root: View, text: String) = all(root, TextView::class.java).first { it.text.toString() == text }

    /**
     * setup() runs create, start and resume before the page is settled. The slug reaches the
     * activity only through EXTRA_SLUG.
     */
    private fun open(cls: Class<out Activity>, slug: String): Activity =
        Robolectric.buildActivity(cls, Intent(app, cls).putExtra("EXTRA_SLUG", slug)).setup().get().also { settle(it.window.decorView) }

    private fun shot(root: View, png: String) = Screenshots.writePng(Screenshots.capture(root), png)

    @Test
    fun theHomeShowsItsCarouselAndItsChannelStrip() {
        // The carousel exists only once the home's blocks arrive, so it is looked up by id again
        // after each settle, for up to 20 settles.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        fun carousel() = root.findViewById<ViewPager2>(R.id.carousel)
        repeat(20) { if (carousel() == null) settle(root) }
        // Requires both a laid-out carousel (non-zero height) and the slide title actually shown
        // on screen.
        assertTrue(carousel().height > 0 && find(carousel(), "Fictions et documentaires").isShown)
        shot(root, "home.png")
        // the selected tab's label stands out from the tab bar, and from the other tabs' labels
        val bar = root.findViewById<BottomNavigationView>(R.id.navigation_bar)
        // The colour the tab label takes in the checked state; 0 is returned only when no state
        // matches.
        val selected = bar.itemTextColor!!.getColorForState(intArrayOf(android.R.attr.state_checked), 0)
        // 4.5:1 is the WCAG contrast minimum for normal text, measured against the bar's fill.
        assertTrue(ColorUtils.calculateContrast(selected, (bar.background as MaterialShapeDrawable).fillColor!!.defaultColor) >= 4.5)
        // The unchecked labels use the default colour, so the selected one must differ from it.
        assertTrue(selected != bar.itemTextColor!!.defaultColor)
        // The channel strip (two channel tiles) sits lower on the page.
        val blocks = all(root, RecyclerView::class.java).first()
        // Rows are bound only when scrolled near, so going to the last block makes the lower
        // blocks, the channel strip among them, exist as views.
        blocks.scrollToPosition(blocks.adapter!!.itemCount - 1)
        settle(root)
        // drop(1) skips the outer list, which comes first in pre-order. The strip is the first
        // nested list with exactly two items whose first child is a FrameLayout.
        val channels = all(blocks, RecyclerView::class.java).drop(1).first { it.adapter?.itemCount == 2 && it.getChildAt(0) is FrameLayout }
        assertTrue(channels.height > 0 && channels.getChildAt(0).isShown)
        // Each tile shows the logo that the content names (the backend's placeholder picture).
        fun logos() = all(channels, ImageView::class.java).map { it.drawable }
        // Settles up to 20 more times until every ImageView in the strip holds a BitmapDrawable,
        // which means each logo's bitmap has been set.
        repeat(20) { if (!logos().all { it is BitmapDrawable }) settle(root) }
        assertTrue(logos().all { it is BitmapDrawable })
        shot(root, "home-channels.png")
    }

    @Test
    fun theHomeCarouselsSlideStandsWholeAndItsControlsActOnItsOwnProduct() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val carousel = stillCarousel(root)
        // Screen coordinates plus size, so views in different parents can be compared directly.
        // For example, a view at (10, 200) that is 50×20 gives Rect(10, 200, 60, 220).
        fun rect(view: View) = IntArray(2).also(view::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        // Only leaf views that are shown and have width count as visible controls.
        fun shown(page: View) = all(page, View::class.java).filter { it !is ViewGroup && it.isShown && it.width > 0 }
        // The current slide's views stand whole in the carousel, and no other slide's view stands over them.
        val (current, others) = slides(carousel)
        // single() also asserts that exactly one attached page sits at currentItem.
        val slide = current.single()
        val controls = shown(slide)
        // The slide must show exactly six visible leaf views.
        assertEquals(6, controls.size)
        // Each control's rectangle lies fully inside the carousel's, so none is clipped.
        assertTrue(controls.all { rect(carousel).contains(rect(it)) })
        // Neighbouring pages stay attached beside the current one; none of their shown views may
        // overlap any of the current slide's controls.
        assertTrue(others.flatMap(::shown).none { other -> controls.any { Rect.intersects(rect(other), rect(it)) } })
        // A tap on the link's end (where its icon is) and on the play button acts on the slide's own product.
        fun tap(view: View, x: Int) {
            val at = rect(carousel)
            // Screen x and the target's vertical centre are made carousel-local by subtracting the
            // carousel's left and top edges.
            val (inX, inY) = (x - at.left).toFloat() to (rect(view).centerY() - at.top).toFloat()
            // Down then up go through the carousel's own touch dispatch, so ViewPager2's
            // interception is part of the check, unlike performClick.
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { carousel.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, inX, inY, 0)) }
            settle(root)
        }
        val link = all(slide, TextView::class.java).single { it.text.toString() == "En savoir plus" }
        // totalPaddingEnd includes the end compound drawable, so half of it back from the right
        // edge hits the icon's middle. For example, right 300 and totalPaddingEnd 40 give x = 280.
        tap(link, rect(link).right - link.totalPaddingEnd / 2)
        assertEquals("les-voisins-du-lac", shadowOf(app).nextStartedActivity?.getStringExtra("EXTRA_SLUG"))
        val play = all(slide, FloatingActionButton::class.java).single()
        tap(play, rect(play).centerX())
        // The play button must start PlayerActivity carrying the slide's own title.
        assertEquals(PlayerActivity::class.java.name to "Les Voisins du Lac", shadowOf(app).nextStartedActivity?.let { it.component?.className to it.getStringExtra("EXTRA_TITLE") })
        // The favourite, over the picture, takes its tap: signed out, it opens the login.
        val favorite = all(slide, FavoriteButton::class.java).single()
        tap(favorite, rect(favorite).centerX())
        // Signed out, the favourite changes the navigation destination inside MainActivity instead
        // of starting an activity.
        assertEquals(R.id.login, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        // A swipe to the right brings the previous slide.
        val before = carousel.currentItem
        // A drag from x=50 to x=300 in ten 25 px, 10 ms steps, ending at 110 ms: 250 px to the
        // right.
        carousel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, 100f, 0))
        (1..10).forEach { carousel.dispatchTouchEvent(MotionEvent.obtain(0, it * 10L, MotionEvent.ACTION_MOVE, 50f + it * 25, 100f, 0)) }
        carousel.dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 300f, 100f, 0))
        settle(root)
        // Moving right goes back exactly one page.
        assertEquals(before - 1, carousel.currentItem)
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-mdpi")
    fun theTabletHomeShowsItsCarouselAndItsLink() {
        // The method's qualifiers override the class's phone ones, so this home lays out as a
        // tablet.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val slide = slides(stillCarousel(root)).first.single()
        assertTrue(find(slide, "Les Voisins du Lac").isShown)
        // Its link opens the slide's product, as the phone's does.
        find(slide, "En savoir plus").performClick()
        assertEquals("les-voisins-du-lac", shadowOf(app).nextStartedActivity?.getStringExtra("EXTRA_SLUG"))
    }

    /** The home's carousel, held still (on its own, it moves every 8 s) and settled. */
    private fun stillCarousel(root: View): ViewPager2 {
        // Looked up again after each settle, since the carousel appears only once the blocks load.
        fun carousel() = root.findViewById<ViewPager2>(R.id.carousel)
        repeat(20) { if (carousel() == null) settle(root) }
        // Exactly one PromotionalBannersStripViewModel must be in the outer BlockAdapter's current
        // list; single() throws otherwise.
        val banners = (all(root, RecyclerView::class.java).first().adapter as BlockAdapter).currentList.filterIsInstance<PromotionalBannersStripViewModel>().single()
        // Auto-scroll is stopped on every pass, and the view is settled while a page change is
        // still running, so the returned carousel is idle.
        repeat(20) { banners.stopAutoScroll(); if (carousel().scrollState != ViewPager2.SCROLL_STATE_IDLE) settle(root) }
        return carousel()
    }

    /** The carousel's current slide, and the others that it holds. */
    private fun slides(carousel: ViewPager2): Pair<List<View>, List<View>> {
        // ViewPager2 holds its pages in an internal RecyclerView, its first child.
        val pages = carousel.getChildAt(0) as RecyclerView
        // Attached pages are split by adapter position. The first list holds those at currentItem;
        // the second holds all others, including any child whose position is NO_POSITION (-1).
        return (0 until pages.childCount).map(pages::getChildAt).partition { pages.getChildAdapterPosition(it) == carousel.currentItem }
    }

    /** The home, scrolled to the first block of [type]'s. */
    private fun home(type: Class<*>): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        val blocks = all(root, RecyclerView::class.java).first()
        // -1 until the block list holds an item of type; it is re-read after each settle, up to 20
        // times.
        fun index() = (blocks.adapter as BlockAdapter).currentList.indexOfFirst(type::isInstance)
        repeat(20) { if (index() < 0) settle(root) }
        (blocks.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index(), 0)
        // Offset 0 puts the block at the top of the list; the settle then binds it.
        settle(root)
        return main to root
    }

    @Test
    fun theHomeInvitesToCreateAnAccountWhichOpensTheLogin() {
        val (main, root) = home(CreateAccountTeaserViewModel::class.java)
        assertTrue(find(root, "Personnalisez votre expérience").isShown)
        shot(root, "home-teaser.png")
        // Performs a click on the teaser's button; the destination is checked only after a settle.
        find(root, "Créer un compte").performClick()
        settle(root)
        assertEquals(R.id.login, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun theHomesAdsBlockAsksForAnAdOfItsUnit() {
        val (_, root) = home(AdsBlockViewModel::class.java)
        assertTrue(find(root, "Publicité").isShown)
        shot(root, "home-ads.png")
        // The ads block must have asked AdView for this exact unit string.
        assertTrue("ca-app-pub-3940256099942544/6300978111" in AdView.unitsRequested())
    }

    @Test
    fun theChannelPageShowsItsBannerStripAndThemes() {
        val root = open(ChannelPageActivity::class.java, "tv5").window.decorView
        shot(root, "channel.png")
        // Both calls assert the texts are present, through find's throw.
        find(root, "TV5")
        find(root, "À voir sur TV5")
        val lists = all(root, RecyclerView::class.java)
        // Indexes follow pre-order: lists[0] is the page's outer list, [1] the banner strip with
        // four tiles, and [2] the themes list.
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
        // single() also asserts that no nested list exists, and the one list has no children.
        assertEquals(0, all(root, RecyclerView::class.java).single().childCount)
    }

    @Test
    fun theThemePageFilterNarrowsItsGridAndResetRestoresIt() {
        val theme = open(ThemePageActivity::class.java, "fictions-et-documentaires")
        val root = theme.window.decorView
        shot(root, "theme.png")
        // The grid is the last RecyclerView in pre-order, and it starts with seven items.
        val grid = all(root, RecyclerView::class.java).last()
        assertEquals(7, grid.adapter!!.itemCount)
        assertTrue(find(grid, "Les Voisins du Lac").isShown)

        val filter = find(root, "Filtrer")
        assertTrue(filter.isShown)
        filter.performClick()
        settle(root)
        // The filter choices live in a DialogFragment found by tag; its window has its own decor
        // view, settled and searched apart from the activity's.
        val dialog = (theme as FragmentActivity).supportFragmentManager.findFragmentByTag("TAG_META_DIALOG") as DialogFragment
        val choices = dialog.dialog!!.window!!.decorView.also { settle(it) }
        shot(choices, "theme-filters.png")
        var choice: View? = find(choices, "Documentaire")
        // Climbs from the label to the nearest clickable ancestor, since the choice's click is
        // taken there.
        while (!choice!!.isClickable) choice = choice.parent as View
        choice.performClick()
        settle(root)
        shot(root, "theme-filtered.png")
        // Choosing the one category narrows the grid from 7 items to 3.
        assertEquals(3, grid.adapter!!.itemCount)

        (filter.parent as ViewGroup).getChildAt(1).performClick()
        settle(root)
        // Clicking the filter's second sibling (index 1 in its parent) restores all 7 items.
        assertEquals(7, grid.adapter!!.itemCount)
    }

    @Test
    fun typedWordsShowTheirOwnResultGroupsAndClearingEmptiesThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A new intent with EXTRA_REQUEST_CODE 1 and EXTRA_KEYWORDS puts the home into search with
        // "voisins" already typed.
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("EXTRA_REQUEST_CODE", 1).putExtra("EXTRA_KEYWORDS", "voisins"))
        val root = main.get().window.decorView
        fun groups() = all(root, RecyclerView::class.java).first().adapter!!.itemCount
        // Settles up to 10 times while the group count differs, then asserts it; repeat returns
        // Unit, so the assert runs once afterward.
        fun shows(count: Int) = repeat(10) { if (groups() != count) settle(root) }.also { assertEquals(count, groups()) }
        shows(1)
        shot(root, "search-voisins.png")
        find(root, "Émissions et films")
        assertFalse(find(root, "Aucun résultat").isShown)

        val input = all(root, TextInputEditText::class.java).single()
        input.setText("les")
        shows(2)
        shot(root, "search-les.png")
        find(root, "Épisodes")
        // An episode's tile shows its show's title, which opens the show's page on that episode.
        find(root, "Forêts du Nord").performClick()
        // The tile must carry both the show's slug and episode 1; a missing EXTRA_EPISODE reads as
        // 0.
        shadowOf(app).nextStartedActivity.let { assertEquals(listOf("forets-du-nord", 1), listOf(it.getStringExtra("EXTRA_SLUG"), it.getIntExtra("EXTRA_EPISODE", 0))) }

        // A lone ACTION_UP at the input's far end edge, 1 px in from it, where the end icon sits,
        // must empty the text.
        input.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, input.width - 1f, 1f, 0))
        assertEquals("", input.text.toString())
        shows(0)
        shot(root, "search-cleared.png")
        input.setText("zzz")
        // Ten settles are given for any answer to arrive, with no count to wait for.
        repeat(10) { settle(root) }
        assertTrue(find(root, "Aucun résultat").isShown)
        shot(root, "search-nothing.png")
    }
}
