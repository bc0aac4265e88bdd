/*
 * Builds the app's activities under Robolectric and checks what the analytics libraries recorded.
 * For the home, product page and player journey these are AT Internet page hits, a Firebase event
 * and comScore streaming metadata. A tile click reports its event properties, and on a leanback
 * device a Mixpanel event is read from its SQLite events table. Record counts taken before each
 * journey let awaitNew look only at records added after them.
 */
package analytics2

import android.app.ActivityThread
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.core.AppComponentHolder
import com.atinternet.tracker.ATInternet
import com.comscore.streaming.StreamingAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.tv5.android.MainActivity
import com.tv5.android.player.PlayerActivity
import com.tv5.android.productpage.ProductPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.StandInBackend
import testing.registerPicasso

/**
 * What the analytics services receive (read from their stand-ins) when a user opens the home page,
 * a product page and plays one of its videos; on a TV (leanback from the start), the events go to
 * Mixpanel, read from the queue it keeps in its database.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJourneyTest {
    /**
     * The AT Internet tracker whose sent hits are read, looked up by its name on each access.
     */
    private val atInternet get() = ATInternet.getInstance().getTracker("AT Internet")

    /**
     * Tries up to 100 times, 100 ms apart (about 10 s in all), idling the main looper each time so
     * posted work runs. It stops once done accepts the records past index before, and returns
     * those records even if done never accepted them, leaving the caller's assertions to report
     * the failure.
     */
    private fun <T> awaitNew(before: Int, records: () -> List<T>, done: (List<T>) -> Boolean): List<T> {
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(records().drop(before))) break
            Thread.sleep(100)
        }
        return records().drop(before)
    }

    @Test
    fun homeProductPageAndVideoAreRecorded() {
        // Started before any activity is built, so the screens' requests have a server to answer
        // them.
        StandInBackend.start()
        val app = RuntimeEnvironment.getApplication()
        registerPicasso()
        val hitsBefore = atInternet.sent().size
        val eventsBefore = FirebaseAnalytics.events().size
        val videoBefore = StreamingAnalytics.sent().size

        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits for at least one new AT Internet hit after the home activity's setup before the
        // product page is opened.
        awaitNew(hitsBefore, atInternet::sent) { it.isNotEmpty() }
        val page = Robolectric.buildActivity(ProductPageActivity::class.java,
            Intent(app, ProductPageActivity::class.java).putExtra("EXTRA_SLUG", "les-voisins-du-lac")).setup()
        // Waits until a hit carries the product template; the slug extra picks the product whose
        // normalized title appears in the page names checked below.
        awaitNew(hitsBefore, atInternet::sent) { hits -> hits.any { "template=produit" in it } }
        val player = Robolectric.buildActivity(PlayerActivity::class.java,
            Intent(app, PlayerActivity::class.java).putExtra("EXTRA_PRODUCT_ID", "show-1-s1e1")).setup()
        // Only the first Firebase event after the player starts is checked; the AT Internet hits
        // are then taken as a set, so their order and repeats do not matter.
        val event = awaitNew(eventsBefore, FirebaseAnalytics::events) { it.isNotEmpty() }.first()
        val hits = atInternet.sent().drop(hitsBefore).toSet()
        // The activities are closed in the reverse order of opening.
        listOf(player, page, home).forEach { it.close() }

        assertTrue(hits.contains("page.display {template=divers, b:raltator=false, page=accueil} {} site=0"))
        // the product page's display (the video's av.start carries template=produit too, once it plays)
        val product = hits.single { it.startsWith("page.display {template=produit") }
        // The page name follows the episode rule: the normalized title plus episode_1, with the
        // title and the season as chapters; the product string is the failure message.
        assertTrue(product, product.contains("page=les_voisins_du_lac_episode_1, page_chapter1=les_voisins_du_lac, page_chapter2=saison_1"))
        assertTrue(hits.any { "template=video" in it && "av_show=les_voisins_du_lac" in it })
        assertEquals("visionneuse", event.name)
        assertEquals("ouverture", event.params["status_visionneuse"])
        // The comScore metadata carries the player's product id prefixed with "m-" as its
        // uniqueId.
        assertTrue(StreamingAnalytics.sent().drop(videoBefore).any { it.startsWith("setMetadata") && "uniqueId=m-show-1-s1e1" in it })
    }

    @Test
    fun aTileClickReportsTheTileTitleApartFromItsPosition() {
        // Of the six arguments only the title and the position reach the properties; the nulls
        // leave no entries, so the map holds exactly two.
        val event = AnalyticEventBuilder.stripTileClickEvent(ProductTileEventInfo(null, null, null, "Forêts du Nord", null, "2"))
        assertEquals(mapOf("titre_tuile" to "Forêts du Nord", "position" to "2"), event.properties)
    }

    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(qualifiers = "w960dp-h540dp-television-mdpi")
    fun onTvEventsGoToMixpanel() {
        // The leanback feature is set on the system context's package manager before
        // RuntimeEnvironment.getApplication creates the lazily loaded application, so the app
        // starts with the feature already present.
        val system = (RuntimeEnvironment.getActivityThread() as ActivityThread).getSystemContext() as Context
        shadowOf(system.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val app = RuntimeEnvironment.getApplication()
        // The privacy event goes through the app's tracking use case; the assertion below expects
        // it in Mixpanel's events table.
        AppComponentHolder.component.trackAnalyticsEventUseCase.execute(AnalyticEventBuilder(TrackingEvent.PRIVACY).build())
        val database = app.getDatabasePath("mixpanel")
        // Reads the data column of every row in the events table, read-only; runCatching turns a
        // missing database or table into an empty list so polling goes on.
        val events = awaitNew(0, {
            // Empty until Mixpanel's worker has created its database and table.
            runCatching { SQLiteDatabase.openDatabase(database.path, null, SQLiteDatabase.OPEN_READONLY)
                .use { db -> db.rawQuery("select data from events", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } } } }
                .getOrDefault(emptyList())
        }) { events -> events.any { "\"event\":\"clic-confidentialité\"" in it } }
        // Checked again so that a timeout fails with the rows read in its message.
        assertTrue(events.toString(), events.any { "\"event\":\"clic-confidentialité\"" in it })
    }
}
