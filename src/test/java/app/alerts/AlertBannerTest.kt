/*
 * Tests alert fetching and dismissal through AlertRepository over GraphQL, against the backend
 * started by StandInBackend.start(). Dismissed alerts are kept by DismissedAlertStore in the
 * "alerts" SharedPreferences. The test expects no alert for UNIS and builds a banner from the TV5
 * fetch. It taps the banner's action and expects the banner hidden. It then builds a second
 * repository on the same preferences and expects fetchAlerts to return an empty list.
 */
package app.alerts

import alerts.DismissedAlertStore
import android.content.Context
import app.account3.AlertStoreAdapter
import app.account3.AlertsUseCase
import app.blocks.BlockFactory
import app.i18n.DefaultStrings
import app.model.content.ChannelTypes
import app.di.GraphqlRequestPublisherFactory
import app.repository.AlertRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInBackend
import testing.first

/**
 * The alert banner of the schedule: it shows the current alert, a tap on its close button hides
 * it, and the dismissed alert stays hidden after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class AlertBannerTest {

    private val auth = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = "token-alice"))
    }
    private val source = GraphqlDataSource(
        GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()), AuthHeaderInterceptor(auth, PlatformInfoImpl(ClientType.MOBILE))
    )
    /**
     * Taken from the Robolectric application and shared by both repositories, so a dismissal
     * written through the first repository is what the second one reads.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("alerts", Context.MODE_PRIVATE)

    @Before
    fun start() {
        StandInBackend.start()
        // HttpClient.instance is shared, so its config is set again before every test.
        HttpClient.instance.config = HttpConfig()
    }


    @Test
    fun aDismissedAlertStaysHiddenAfterARestart() {
        val repository = AlertRepository(source, DismissedAlertStore(preferences))
        val alerts = AlertsUseCase(repository, BlockFactory(DefaultStrings))
        // The TV5 schedule has its own alert; UNIS has none.
        assertEquals(null, alerts.fetch(ChannelTypes.unis).first { !it.isLoading }.data)

        val banner = alerts.fetch(ChannelTypes.tv5).createAlert(AlertStoreAdapter(repository))
        assertEquals("Une maintenance est prévue cette nuit.", banner.getContent().textFlow.first())
        assertEquals(true, banner.isVisible().first())

        // The close action is the first value of the banner's click flow, and running it is what
        // dismisses the alert.
        banner.getActionModel().clickFlow.first().execute()
        assertEquals(false, banner.isVisible().first())

        // Only the preferences carry over to this new repository, which is how the test stands for
        // a restart.
        val restarted = AlertRepository(source, DismissedAlertStore(preferences))
        assertEquals(emptyList<Any>(), restarted.fetchAlerts().first { !it.isLoading }.data)
    }
}
