package com.tv5.android.tv

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import androidx.leanback.widget.Row
import androidx.leanback.widget.VerticalGridView
import androidx.startup.InitializationProvider
import app.tv.navigation.CaldeNiaFragment
import app.player.ui.PlayerFragment
import app.ui.binding2.ButtonBarBinding2
import app.ui.binding2.CardBinding
import app.ui.binding2.DetailCardBinding
import ca.tv5.video.R
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.firebase.auth.FirebaseAuth
import com.tv5.android.Screenshots
import com.tv5.android.ui.EllipsizingTextView
import com.tv5.android.ui.FavoriteButton
import com.tv5.android.tv.home.HomeTVFragment
import channelpage.ChannelPageBrowseFragment
import com.tv5.android.tv.channelpage.ChannelPageTvActivity
import com.tv5.android.tv.login.LoginTvActivity
import com.tv5.android.tv.player.PlayerTvActivity
import com.tv5.android.tv.privacypage.PrivacyPageTvActivity
import com.tv5.android.tv.productpage.ProductPageTvActivity
import com.tv5.android.tv.search.SearchTvActivity
import com.tv5.android.tv.search.SearchTvFragment
import com.tv5.android.tv.themepage.CustomTitleView
import com.tv5.android.tv.themepage.ThemePageTVActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowViewRootImpl
import standin.StandInBackend
import testing.registerPicasso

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
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Lets the backend's answers (network threads) and the animations reach their end. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null, created: (ActivityController<T>) -> Unit = {}): T {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        registerPicasso()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ca.tv5.video.androidx-startup")
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).also(created).get().also { settle() }
    }

    private fun Activity.press(vararg keys: Int) = window.press(*keys)

    /** What a view draws, its foreground (the focus frame) included. */
    private fun drawn(view: View) = Screenshots.capture(view).let { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }

    /** A drawable's shared state: each image of a control's states is its own. */
    private fun art(id: Int) = app.getDrawable(id)!!.constantState

    private fun Window.press(vararg keys: Int) = keys.forEach {
        decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, it))
        decorView.viewRootImpl.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, it))
        settle()
    }

    /** The window gives the player's video its surface, as a device's does (positions are reported once it exists). */
    private fun PlayerTvActivity.createSurface() = (supportFragmentManager.fragments.single() as PlayerFragment).surfaceView.let { video ->
        shadowOf(video).fakeSurfaceHolder.callbacks.forEach { callback -> callback.surfaceCreated(video.holder) }
    }

    @Test
    fun theHomeListsTheBlockRowsThenProfilePrivacyAndVersionAndTheDpadEntersTheRows() {
        val home = open(MainTvActivity::class.java)
        val rows = (home.supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeTVFragment).adapter
        val names = (0 until rows.size()).map { (rows.get(it) as Row).headerItem.name }
        assertEquals(listOf("Accueil", "En vedette", "Nouveautés", "Chaînes", "Drames", "Thématiques",
            "Profil", "Politique de confidentialité", "Version"), names)
        // The first "En vedette" tile shows its product's title.
        val tile = home.findViewById<ViewGroup>(R.id.row_content).getChildAt(0)
        assertTrue(ArrayList<View>().also { tile.findViewsWithText(it, "Les Voisins du Lac", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        home.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(home.findViewById<View>(R.id.container_list).hasFocus())
        // Signed out, the profile row's tile opens the login by code.
        home.press(KeyEvent.KEYCODE_DPAD_LEFT, *IntArray(5) { KeyEvent.KEYCODE_DPAD_DOWN }, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LoginTvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        // The privacy row's tile opens the privacy page, with its texts.
        home.press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        val privacy = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyPageTvActivity::class.java.name, privacy?.component?.className)
        val texts = ArrayList<View>().also { open(PrivacyPageTvActivity::class.java, privacy).window.decorView.findViewsWithText(it, "Pour savoir comment nous recueillons", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(texts.single().isShown)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeBackgroundChangesWhenTheSelectionLeavesTheBannerRow() {
        val home = open(MainTvActivity::class.java)
        val background = home.findViewById<View>(R.id.scale_frame).background.apply { setBounds(0, 0, 1, 1) }
        // A transition runs from the frame it is first drawn in.
        fun colour() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).also { background.draw(Canvas(it)); settle(); background.draw(Canvas(it)) }.getPixel(0, 0)
        val onTheBanners = colour()
        // RIGHT from the headers enters the banner row: its favourite takes the focus, whole within the screen.
        home.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        val favorite = home.window.decorView.findFocus() as FavoriteButton
        val shown = Rect()
        assertTrue(favorite.getGlobalVisibleRect(shown) && shown.width() == 48 && shown.height() == 48 && Rect(0, 0, 960, 540).contains(shown))
        home.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN)
        assertNotEquals(onTheBanners, colour())
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeBannersSlideShowsItsTitleAndItsPlayButtonAndLinkOpenThePlayerAndThePage() {
        val home = open(MainTvActivity::class.java)
        // The banner's favourite, framed while it holds the focus; RIGHT then reaches the slide's play button.
        home.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        val favorite = home.window.decorView.findFocus() as FavoriteButton
        val focused = drawn(favorite)
        home.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(!focused.contentEquals(drawn(favorite)))
        home.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val video = shadowOf(app).nextStartedActivity
        assertEquals(PlayerTvActivity::class.java.name to "Les Voisins du Lac", video?.component?.className to video?.getStringExtra("EXTRA_TITLE"))
        // UP from it, the link to the product's page.
        home.press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ProductPageTvActivity::class.java.name to "les-voisins-du-lac", page?.component?.className to page?.getStringExtra("EXTRA_SLUG"))
        // The slide's title shows whole.
        val title = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Les Voisins du Lac", View.FIND_VIEWS_WITH_TEXT) }
            .single { it is EllipsizingTextView } as TextView
        assertTrue(title.isShown && title.layout.height + title.totalPaddingTop + title.totalPaddingBottom <= title.height)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aHomeTileTakesTheFocusWholeZoomedAndCenterOpensItsPage() {
        val home = open(MainTvActivity::class.java)
        // RIGHT into the headers, DOWN to "En vedette", RIGHT to its row's title, DOWN to its first tile.
        home.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN)
        // leanback zooms the focused item (the tile, in its row's shadow container)
        val tile = home.window.decorView.findFocus()
        assertTrue(DataBindingUtil.getBinding<DetailCardBinding>(tile) != null && (tile.parent as View).scaleX > 1f)
        home.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ProductPageTvActivity::class.java.name to "les-voisins-du-lac", page?.component?.className to page?.getStringExtra("EXTRA_SLUG"))
    }

    @Test
    fun theHomeChannelsRowOpensAChannelsPage() {
        val home = open(MainTvActivity::class.java)
        home.press(*IntArray(3) { KeyEvent.KEYCODE_DPAD_DOWN }, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ChannelPageTvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHomeSearchOrbOpensTheTvSearchWhereATypedWordsResultOpensByDpad() {
        val home = open(MainTvActivity::class.java)
        // UP from the headers reaches the search orb.
        home.press(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(SearchTvActivity::class.java.name, opened?.component?.className)
        val search = open(SearchTvActivity::class.java, opened)
        // RIGHT from the orb to the field, the word typed, then the keyboard's Enter.
        search.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_A,
            KeyEvent.KEYCODE_R, KeyEvent.KEYCODE_E, KeyEvent.KEYCODE_S, KeyEvent.KEYCODE_ENTER)
        val rows = (search.supportFragmentManager.fragments.single() as SearchTvFragment).resultsAdapter
        repeat(5) { if (rows.size() == 0) settle() }
        assertEquals(listOf("Émissions et films"), (0 until rows.size()).map { (rows.get(it) as Row).headerItem.name })
        // The result's title wraps under its picture, its tile as tall as both lines.
        val title = ArrayList<View>().also { search.window.decorView.findViewsWithText(it, "La Route des Phares", View.FIND_VIEWS_WITH_TEXT) }.single() as TextView
        assertTrue(title.lineCount == 2 && title.layout.height + title.totalPaddingTop + title.totalPaddingBottom <= title.height)
        // DOWN enters the results and CENTER opens the one found (not the orb's microphone permission).
        search.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ProductPageTvActivity::class.java.name to "la-route-des-phares", page.component?.className to page.getStringExtra("EXTRA_SLUG"))
        // UP from the results goes back to the orb.
        search.press(KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.lb_search_bar_speech_orb, search.window.decorView.findFocus()?.id)
    }

    @Test
    fun theProductPagesButtonsPlayInTheTvPlayerAndPickASeason() {
        val page = open(ProductPageTvActivity::class.java,
            Intent(app, ProductPageTvActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac"))
        val play = page.window.decorView.findFocus() as Button
        assertEquals("Épisode 1", play.text.toString())
        page.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val video = shadowOf(app).nextStartedActivity
        assertEquals(PlayerTvActivity::class.java.name to "show-1-s1e1", video.component?.className to video.getStringExtra("EXTRA_PRODUCT_ID"))
        lateinit var player: ActivityController<PlayerTvActivity>
        open(PlayerTvActivity::class.java, video) { player = it }
        assertEquals("L'arrivée", player.get().findViewById<TextView>(R.id.lb_details_description_title).text.toString())
        player.close()

        // The seasons button lists the named seasons; picking one opens the page on it.
        page.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("2 saisons", (page.window.decorView.findFocus() as Button).text.toString())
        page.press(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        val season = shadowOf(app).nextStartedActivity
        assertEquals(ProductPageTvActivity::class.java.name to 2, season.component?.className to season.getIntExtra("EXTRA_SEASON", 0))
    }

    @Test
    fun theProductPagesInformationRowShowsTheProductsInformation() {
        val page = open(ProductPageTvActivity::class.java,
            Intent(app, ProductPageTvActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac"))
        // DOWN from the buttons goes down the rows to the additional information, laid out on screen.
        page.press(*IntArray(4) { KeyEvent.KEYCODE_DPAD_DOWN })
        val country = ArrayList<View>().also { page.window.decorView.findViewsWithText(it, "Pays de production", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(country.isShown && country.width > 0)
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTvPlayersSubtitlesActionListsTheStreamsSubtitlesWhichThenShowAndTheDescribedVideoActionTurnsItOn() {
        lateinit var controller: ActivityController<PlayerTvActivity>
        val player = open(PlayerTvActivity::class.java,
            Intent(app, PlayerTvActivity::class.java).putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1")) { controller = it; it.get().createSurface() }
        // PlayerFragment puts the subtitle view second in its view.
        val subtitles = ((player.supportFragmentManager.fragments.single() as PlayerFragment).requireView() as ViewGroup).getChildAt(1) as SubtitleView
        fun subtitlesDrawn() = drawn(subtitles).any { it != 0 }
        // DOWN from the seek bar reaches the actions: subtitles first, then described video.
        player.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        val choices = ShadowDialog.getLatestDialog().window!!
        Shadow.extract<ShadowViewRootImpl>(choices.decorView.viewRootImpl).callWindowFocusChanged(true) // as a device focuses a shown dialog
        val french = ArrayList<View>().also { choices.decorView.findViewsWithText(it, "Français", View.FIND_VIEWS_WITH_TEXT) }.single()
        assertTrue(french.isShown && !subtitlesDrawn())
        // French, then OK: the stream's French cues show over the video.
        choices.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER,
            KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(5) { if (!subtitlesDrawn()) settle() }
        assertTrue(subtitlesDrawn())
        // The described-video action switches to the stream's VIDEO_DESCRIPTION audio: its icon turns from off to on.
        player.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        fun icon() = (player.window.decorView.findFocus().parent as View).findViewById<ImageView>(R.id.icon).drawable.constantState
        val before = icon()
        player.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val after = icon()
        // the focused action is framed: LEFT to subtitles changes how described video is drawn
        val action = player.window.decorView.findFocus()
        val focused = drawn(action)
        player.press(KeyEvent.KEYCODE_DPAD_LEFT)
        assertTrue(!focused.contentEquals(drawn(action)))
        controller.close()
        assertEquals(art(R.drawable.ic_video_description_off) to art(R.drawable.ic_video_description_on), before to after)
    }

    @Test
    fun theProductPagesFavoriteSignedOutOpensTheLoginByCodeThenIsSetOnceSignedIn() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        val page = open(ProductPageTvActivity::class.java,
            Intent(app, ProductPageTvActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac"))
        page.press(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        val favorite = page.window.decorView.findFocus() as ImageButton
        page.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val loginIntent = shadowOf(app).nextStartedActivity
        assertEquals(LoginTvActivity::class.java.name, loginIntent?.component?.className)
        val login = open(LoginTvActivity::class.java, loginIntent)
        val code = login.findViewById<TextView>(R.id.code).text.toString()
        // Its polls get no sign-in token until the code is entered.
        repeat(3) { settle() }
        assertTrue(!login.isFinishing && auth.currentUser == null)
        // Alice enters the code on the web site; the screen asks the backend every 5 s, on a timer of its own.
        backend.associateDevice(code, "token-alice")
        repeat(5) { if (!login.isFinishing) settle() }
        assertTrue(login.isFinishing)
        // signed in: the favorite is set, its icon the "remove" one
        settle()
        assertEquals(art(R.drawable.ic_remove_list), favorite.drawable.constantState)
        auth.signOut()
    }

    @Test
    fun theTvPlayerPlaysOnToTheCreditsOverlayWhoseCountdownOpensTheNextEpisode() {
        // Resumed 15 s before the credits; no track decodes here, so the position follows the clock.
        lateinit var player: ActivityController<PlayerTvActivity>
        open(PlayerTvActivity::class.java, Intent(app, PlayerTvActivity::class.java)
            .putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1").putExtra("EXTRA_VIEWED_PROGRESS", 1425)) {
            player = it
            it.get().createSurface()
        }
        // The countdown before the credits opens the next episode; if frames moved the clock past it
        // (Robolectric's vsync moves it), the countdown after the end does, in real seconds.
        // Before it does, the credits overlay shows its next button over the player.
        val fragment = player.get().supportFragmentManager.fragments.single() as PlayerFragment
        var next: Intent? = null
        var overlaid = false
        for (tenth in 1..1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val credits = (fragment.childFragmentManager.findFragmentByTag("TAG_CREDITS_OVERLAY") as DialogFragment?)?.takeIf { it.dialog?.isShowing == true }
            overlaid = overlaid || credits != null && DataBindingUtil.getBinding<ButtonBarBinding2>(credits.requireView())!!.primaryButton.let { it.isShown && it.text.isNotBlank() }
            next = shadowOf(app).nextStartedActivity ?: continue
            break
        }
        player.close()
        assertEquals(Triple(PlayerTvActivity::class.java.name, "show-1-s1e2", true),
            Triple(next?.component?.className, next?.getStringExtra("EXTRA_PRODUCT_ID"), overlaid))
    }

    @Test
    fun theChannelPagesStripTitleOpensItsSetAndATileItsProductPage() {
        val page = open(ChannelPageTvActivity::class.java,
            Intent(app, ChannelPageTvActivity::class.java).putExtra("EXTRA_SLUG", "tv5"))
        val rows = (page.supportFragmentManager.fragments.single() as ChannelPageBrowseFragment).adapter
        assertEquals("À voir sur TV5", (rows.get(1) as Row).headerItem.name)
        page.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        val set = shadowOf(app).nextStartedActivity
        assertEquals(ThemePageTVActivity::class.java.name to "a-voir-sur-tv5", set.component?.className to set.getStringExtra("EXTRA_SLUG"))
        // The set's page shows its products of this channel (the strip names the channel by its id).
        assertTrue(open(ThemePageTVActivity::class.java, set).findViewById<VerticalGridView>(R.id.browse_grid).childCount > 0)
        page.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ProductPageTvActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun theThemePageShowsItsGridUnderItsTitleViewWhoseFilterNarrowsIt() {
        val page = open(ThemePageTVActivity::class.java,
            Intent(app, ThemePageTVActivity::class.java).putExtra("EXTRA_SLUG", "fictions-et-documentaires"))
        assertTrue(page.findViewById<View>(R.id.browse_title_group) is CustomTitleView)
        // Its tiles show their picture at a card's size, in four columns across the screen.
        val grid = page.findViewById<VerticalGridView>(R.id.browse_grid)
        assertTrue(DataBindingUtil.getBinding<CardBinding>(grid.getChildAt(0))!!.thumbnail.let { it.width >= 120 && it.drawable != null })
        assertTrue(grid.getChildAt(3).right > 3 * grid.width / 4)
        // UP from the grid's first row reaches the title's filter, which opens the filter choices.
        page.press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP)
        assertEquals(R.id.filter_button, page.window.decorView.findFocus()?.id)
        page.press(KeyEvent.KEYCODE_DPAD_CENTER)
        val filter = page.supportFragmentManager.findFragmentByTag("TAG_META_DIALOG") as CaldeNiaFragment
        // No title: the filter's model names none, and its internal id does not show.
        assertTrue(filter.guidanceStylist.titleView.text.isNullOrEmpty())
        // Picking "Drame" leaves only the drama titles in the grid on screen.
        page.press(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString()?.takeIf { v.isShown && it.isNotBlank() })
        assertEquals(listOf("Les Voisins du Lac", "Le Dernier Hiver", "La Route des Phares", "Cap sur l'Atlantique"), texts(grid))
    }
}
