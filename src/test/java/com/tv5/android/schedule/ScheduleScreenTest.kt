package com.tv5.android.schedule

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.core.appPreferences
import app.model.content.ChannelTypes
import ca.tv5.video.R
import com.tv5.android.MainActivity
import com.tv5.android.Screenshots
import com.tv5.android.ui.MetaInfoBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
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
 * The schedule from the phone's "Horaire" tab: the channel picker, the channel's programs by day,
 * "show more", a program's details and the alert banner, over the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp-mdpi")
class ScheduleScreenTest {
    /**
     * Reassigned by aDismissedAlertStaysHiddenAfterARestart; the getters read it on every access,
     * so they switch to the new activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        registerPicasso()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the first answers land before any test inspects the screen.
        settle()
    }

    companion object {
        /** One backend for the class: the screens' requests may still be in flight when a test ends. */
        @BeforeClass @JvmStatic
        fun startBackend() { StandInBackend.start() }
    }

    /** Lets the backend's answers (network threads) reach the main thread. */
    private fun settle() {
        // Fifteen rounds of idle plus a 100 ms sleep give the network threads about 1.5 s. The
        // last idle runs whatever they posted during the final sleep.
        repeat(15) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether [check] holds within 15 s of answers reaching the screen. */
    private fun eventually(check: () -> Boolean): Boolean {
        // 150 rounds of 100 ms make the 15 s bound. The check runs before each idle, so a check
        // that already holds returns at once. The final check covers a change made by the last
        // idle.
        repeat(150) { if (check()) return true; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        return check()
    }

    private fun shot(view: View, name: String) = Screenshots.writePng(Screenshots.capture(view), name)

    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    /**
     * single() throws if the host holds no ScheduleFragment or more than one; requireView throws
     * once that fragment's view is gone.
     */
    private val schedule get() = host.childFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single().requireView()
    /**
     * Indexes count RecyclerViews in pre-order under the schedule view, so days is the second one
     * found and programs the third. A layout that adds or reorders lists shifts both.
     */
    private val days get() = schedule.findViewsOfType<RecyclerView>()[1]
    private val programs get() = schedule.findViewsOfType<RecyclerView>()[2]

    /**
     * Each view comes before its children's subtrees, in child order; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    private inline fun <reified T : View> View.findViewsOfType(): List<T> = descendants().filterIsInstance<T>()

    /**
     * Only shown TextViews count, so the text of hidden details or collapsed parts does not
     * appear.
     */
    private fun View.texts() = findViewsOfType<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** The first view under this one that answers a tap. */
    private fun View.tap() {
        // The view itself is checked first; first() throws if nothing in the subtree has a click
        // listener.
        descendants().first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The day at [position] of the days list, scrolled to as a user would. */
    private fun day(position: Int): View {
        // For example, day(15) waits until the adapter holds at least 16 days.
        assertTrue(eventually { days.adapter!!.itemCount > position })
        days.scrollToPosition(position)
        // scrollToPosition only requests a layout, so the holder exists only after the main looper
        // has run it; hence the poll.
        assertTrue(eventually { days.findViewHolderForAdapterPosition(position) != null })
        return days.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Only attached, laid-out rows are returned, not the adapter's full item count.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    private fun openSchedule(channel: String) {
        // Navigates with the channel name passed through ScheduleDirections.toDirections.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(ScheduleDirections.toDirections(channel))
        settle()
    }

    @Test
    fun theScheduleTabPicksAChannelAndOpensItsSchedule() {
        main.binding.bottomNav.selectedItemId = R.id.select_channel
        settle()
        val picker = host.childFragmentManager.fragments.filterIsInstance<SelectChannelDialog>().single()
        shot((picker as DialogFragment).dialog!!.window!!.decorView, "schedule-picker.png")

        picker.requireView().findViewById<View>(R.id.unis).performClick()
        // Advances the looper clock one second so tasks posted with a delay run before settling.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        settle()
        val entry = Navigation.findNavController(main, R.id.nav_host_fragment).currentBackStackEntry!!
        // The picked channel reaches the schedule as its EXTRA_CHANNEL_TYPE argument.
        assertEquals(ChannelTypes.unis.name, entry.arguments?.getString("EXTRA_CHANNEL_TYPE"))
        val unisPrograms = setOf("Villages de pêcheurs", "Les épinettes", "La Route des Phares", "Le caribou")
        assertTrue(eventually { programs.texts().any { it in unisPrograms } })
        shot(main.window.decorView, "schedule-unis.png")
    }

    @Test
    fun aScheduleLeftForAnotherComesBackAsItWas() {
        openSchedule(ChannelTypes.tv5.name)
        // Decoration counts taken before leaving; comparing them after popBackStack shows that
        // recreating the view does not add the decorations a second time.
        val decorations = days.itemDecorationCount to programs.itemDecorationCount
        val navigation = Navigation.findNavController(main, R.id.nav_host_fragment)
        navigation.navigate(R.id.action_search_tag)
        settle()
        navigation.popBackStack()
        settle()
        assertEquals(decorations, days.itemDecorationCount to programs.itemDecorationCount)
        assertTrue(eventually { programs.childCount > 0 })
    }

    @Test
    fun showMoreRevealsTheDaysEarlierPrograms() {
        openSchedule(ChannelTypes.tv5.name)
        // Today starts with "show more" (the programs before the one on air, or next, wait behind it).
        assertTrue(eventually { programs.rows().firstOrNull()?.texts() == listOf("Aujourd'hui") })
        programs.rows().first().tap()
        // Tapping "show more" grows the adapter to five rows.
        assertTrue(eventually { programs.adapter!!.itemCount == 5 })
        assertEquals("06:00", programs.rows().first().texts().first())
        // The rows stand one under the other, with no band between them.
        programs.rows().zipWithNext { above, below -> assertEquals(above.bottom, below.top) }
        shot(main.window.decorView, "schedule-more.png")
    }

    @Test
    fun aProgramTapShowsItsDetailsAndADaySwitchShowsThatDaysProgramsEachInItsOwnState() {
        openSchedule(ChannelTypes.tv5.name)
        day(15).tap()
        assertTrue(eventually { "Le quai" in programs.texts() })
        val morning = programs.rows().first { "Cap sur l'Atlantique" in it.texts() }
        // Before the tap the row shows no duration.
        assertTrue(morning.texts().none { it.startsWith("Durée") })
        morning.tap()
        // The expected text uses non-breaking spaces around the colon, so plain spaces would not
        // match.
        assertTrue(eventually { morning.texts().any { it == "Durée\u00A0:\u00A085 min" } })
        shot(main.window.decorView, "schedule-details.png")

        day(16).tap()
        // Waiting for both conditions proves the list was replaced by the new day, not added to.
        assertTrue(eventually { programs.texts().let { "La tempête" in it && "Le quai" !in it } })
        settle()
        shot(main.window.decorView, "schedule-day.png")
        // Another day has no "show more": its first program is shown, and no row keeps the details shown before.
        assertEquals("06:00", programs.rows().first().texts().first())
        assertTrue(programs.rows().none { row -> row.texts().any { it.startsWith("Durée") } })
    }

    @Test
    fun aDismissedAlertStaysHiddenAfterARestart() {
        openSchedule(ChannelTypes.tv5.name)
        val banner = schedule.findViewsOfType<MetaInfoBannerView>().single()
        assertTrue(eventually { banner.isShown && "Une maintenance est prévue cette nuit." in banner.texts() })
        shot(main.window.decorView, "schedule-alert.png")

        banner.findViewById<View>(R.id.close).performClick()
        settle()
        assertEquals(View.GONE, banner.visibility)
        // The dismissal is stored in the application's preferences, which outlive the activity.
        assertEquals(setOf("horaire-tv52"), RuntimeEnvironment.getApplication().appPreferences.getStringSet("dismissedAlertIds", null))

        // A new activity on the same application, so the stored dismissal is still there.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        openSchedule(ChannelTypes.tv5.name)
        assertTrue(eventually { programs.childCount > 0 })
        settle()
        // The banner is looked up again, because the earlier one belongs to the first activity's
        // view.
        assertEquals(View.GONE, schedule.findViewsOfType<MetaInfoBannerView>().single().visibility)
    }
}
