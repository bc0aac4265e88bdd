package analytics2

import android.os.Looper
import app.core.AppComponentHolder
import com.atinternet.tracker.ATInternet
import com.tv5.mobile.AppServices
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Through the trackers the application registers at start: a page view reaches AT Internet, and an
 * event (with the login status) reaches Firebase Analytics on a phone.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun pageViewsReachAtInternetAndEventsReachFirebase() {
        // Other tests' trackers and hits may still be there: only this test's hits count.
        val atInternet = ATInternet.getInstance().getTracker("AT Internet")
        val hitsBefore = atInternet.sent().size
        AnalyticsTracker.trackHome()
        val hits = atInternet.sent().drop(hitsBefore)
        assertEquals(setOf("page.display {template=divers, b:raltator=false, page=accueil} {} site=0"), hits.toSet())

        // This build's resources switch Firebase collection off at start.
        AppServices.apiService.setEnabled(true)
        val eventsBefore = FirebaseAnalytics.events().size
        AppComponentHolder.component.trackAnalyticsEventUseCase.execute(AnalyticEventBuilder(TrackingEvent.PRIVACY).build())
        var waited = 0
        while (FirebaseAnalytics.events().size == eventsBefore && waited++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val event = FirebaseAnalytics.events().drop(eventsBefore).single()
        assertEquals("clic-confidentialité", event.name)
        // Its login status depends on who other tests left signed in.
        assertTrue(event.params.containsKey("status_connexion"))
    }
}
