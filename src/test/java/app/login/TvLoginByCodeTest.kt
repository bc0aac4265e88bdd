package app.login

import android.os.Looper
import app.account3.DeviceAssociationUseCaseImpl
import app.di.GraphqlRequestPublisherFactory
import app.repository.DeviceAssociationRepository
import auth2.AuthService
import auth2.AuthenticationInfo
import cancellation.CancellableScope
import com.tv5.mobile.AuthHeaderInterceptor
import com.tv5.mobile.DevicePlatform.DeviceInfo.ClientType
import com.tv5.mobile.PlatformInfoImpl
import config.HttpConfig
import deferred.Publishers
import deferred.subscribeCancellable
import graphql.GraphqlDataSource
import graphql.HttpGraphqlPublisherFactory
import http.HttpClient
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInBackend

/**
 * Login by code on the TV: the screen shows the backend's short code, and its polling gets the
 * sign-in token only once a user has entered that code on the web site.
 */
@RunWith(RobolectricTestRunner::class)
class TvLoginByCodeTest {
    private lateinit var backend: StandInBackend

    private val signedOut = object : AuthService {
        override val state = Publishers.emptyDeferred(AuthenticationInfo(token = ""))
    }
    private val source = GraphqlDataSource(
        GraphqlRequestPublisherFactory(HttpGraphqlPublisherFactory()),
        AuthHeaderInterceptor(signedOut, PlatformInfoImpl(ClientType.TV))
    )

    @Before
    fun start() {
        backend = StandInBackend.start()
        HttpClient.instance.config = HttpConfig()
    }

    /** The first value within [tries] tenths of a second, or null; the main looper runs meanwhile. */
    private fun <T> Publisher<T>.firstOrNull(tries: Int = 100): T? {
        val values = LinkedBlockingQueue<T & Any>()
        subscribeCancellable(CancellableScope()) { values.add(it!!) }
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idle()
            values.poll(100, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun theCodeShownSignsTheTvInOnceEnteredOnTheWebSite() {
        val card: CardData = DeviceLoginViewModel(DeviceAssociationUseCaseImpl(DeviceAssociationRepository(source, source)))
        val code = card.deviceAssociation.firstOrNull()!!
        assertEquals(true, !code.shortCode.isNullOrBlank())

        assertNull(card.requestDeviceAssociation(code).firstOrNull(tries = 10))

        backend.associateDevice(code.shortCode!!, "token-alice")
        assertNotNull(card.requestDeviceAssociation(code).firstOrNull())
    }
}
